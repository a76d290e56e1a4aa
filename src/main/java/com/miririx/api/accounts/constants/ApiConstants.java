package com.miririx.api.accounts.constants;

/**
 * Accounts and OAuth constants, built on the common API constants. The URL templates are filled
 * with String.format, host first. For example, URL_USERS_ID_VERIFICATION_TYPE_STATUS takes host,
 * id, type and status in that order. These templates are not final and can be reassigned at
 * runtime, but the PARAM_* keys are final.
 */
public class ApiConstants extends com.miririx.api.common.constants.ApiConstants {

	/**
	 * Scopes are separated by single spaces. Each continued part starts with a space, so dropping
	 * one merges two names: "user.edit" + "earnings.view" becomes "user.editearnings.view".
	 */
	public static final String OAUTH_SCOPES = "user.view user.email user.address user.edit" + " earnings.view media.upload media.submit media.edit collections.view collections.edit"
			+ " licenses.view licenses.create purchases.view";

	/**
	 * The Login Page URL of the given host. The format parameters are in order: hostUrl
	 */
	public static String URL_LOGIN = "%s/login";

	/**
	 * The Forgot Password URL of the given host. The format parameters are in order: hostUrl
	 */
	public static String URL_CREDENTIALS_FORGOT = "%s/credentials/forgot";

	/**
	 * The OAuth Visit Endpoint URL. The format parameters are in order: host
	 */
	public static String URL_VISIT = "%s/visit";

	/**
	 * The OAuth Authorize Endpoint URL. The format parameters are in order: host
	 */
	public static String URL_OAUTH_AUTHORIZE = "%s/oauth/authorize";

	/**
	 * The OAuth Access Token Endpoint URL. The format parameters are in order: host
	 */
	public static String URL_OAUTH_ACCESS_TOKEN = "%s/oauth/access_token";

	/**
	 * Takes one format argument, the host.
	 */
	public static String URL_IMPERSONATE = "%s/impersonate";

	/**
	 * Takes one format argument, the host.
	 */
	public static String URL_OAUTH_CALLBACK = "%s/oauth/callback";

	/**
	 * The Users Endpoint URL. The format parameters are in order:
	 * <ul>
	 * <li>host</li>
	 * </ul>
	 */
	public static String URL_USERS = "%s/users";

	/**
	 * The End user sign up Endpoint URL. The format parameters are in order:
	 * <ul>
	 * <li>host</li>
	 * </ul>
	 */
	public static final String URL_USERS_NEW = "%s/users/new";

	/**
	 * The Users Verifications Endpoint URL. The format parameters are in order:
	 * <ul>
	 * <li>host</li>
	 * <li>verificationType</li>
	 * </ul>
	 */
	public static String URL_USERS_VERIFICATIONS = "%s/users/verifications/%s";

	/**
	 * The Current User Verifications Endpoint URL. The format parameters are in order:
	 * <ul>
	 * <li>host</li>
	 * <li>type</li>
	 * <ul>
	 */
	public static String URL_USERS_CURRENT_VERIFICATION_TYPE = "%s/users/current/verifications/%s";

	/**
	 * The User Verifications Endpoint URL. The format parameters are in order:
	 * <ul>
	 * <li>host</li>
	 * <li>id</li>
	 * <li>type</li>
	 * <li>status</li>
	 * <ul>
	 */
	public static String URL_USERS_ID_VERIFICATION_TYPE_STATUS = "%s/users/%s/verifications/%s/%s";

	/** OAuth - Client ID */
	public static final String PARAM_CLIENT_ID = "client_id";
	/** OAuth - Client Secret */
	public static final String PARAM_CLIENT_SECRET = "client_secret";
	/** OAuth - Code */
	public static final String PARAM_CODE = "code";
	/** OAuth - Display */
	public static final String PARAM_DISPLAY = "display";
	/** OAuth - Force Show Recaptcha */
	public static final String PARAM_FORCE_SHOW_RECAPTCHA = "force_show_recaptcha";
	/** OAuth - Grant Type */
	public static final String PARAM_GRANT_TYPE = "grant_type";
	/** OAuth - Next */
	public static final String PARAM_NEXT = "next";
	/** OAuth - Password */
	public static final String PARAM_PASSWORD = "password";
	/** OAuth - Redirect URI */
	public static final String PARAM_REDIRECT_URI = "redirect_uri";
	/** OAuth - Refresh Token */
	public static final String PARAM_REFRESH_TOKEN = "refresh_token";
	/** OAuth - State */
	public static final String PARAM_STATE = "state";
	/** OAuth - Username */
	public static final String PARAM_USERNAME = "username";
	/** OAuth - Scope */
	public static final String PARAM_SCOPE = "scope";
	/** SSO */
	public static final String PARAM_TYPE = "type";
	/** SSO */
	public static final String PARAM_IMPERSONATOR = "impersonator";
	/** SSO */
	public static final String PARAM_USER = "user";
	/** Language Code */
	public static final String PARAM_LANGUAGE_CODE = "hl";
	/** Site */
	public static final String PARAM_SITE = "site";

	/** Value for mobile login */
	public static final String PARAM_VALUE_MOBILE = "mobile";

}
