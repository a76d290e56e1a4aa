package com.miririx.api.contributor.constants;

/**
 * Contributor endpoint templates and query keys, built on the common constants. Templates are
 * filled with String.format, host first: URL_MEDIA_DETAILS with "H" and "42" gives "H/media/42".
 * URL_MEDIA_SUMMARY puts summary before media. The templates are not final and can be reassigned
 * at runtime, while the PARAM_* keys are final. PARAM_TYPE has the same name and value as the
 * accounts key.
 */
public class ApiConstants extends com.miririx.api.common.constants.ApiConstants {

	/**
	 * The Media Endpoint URL. The format parameters are in order:
	 * <ul>
	 * <li>host</li>
	 * </ul>
	 */
	public static String URL_MEDIA = "%s/media";

	/**
	 * The Media Details Endpoint URL. This endpoint allows you to get details for a specific piece of media. The format
	 * parameters are in order:
	 * <ul>
	 * <li>host</li>
	 * <li>mediaId</li>
	 * <ul>
	 */
	public static String URL_MEDIA_DETAILS = "%s/media/%s";

	/**
	 * The Media Upload Event Endpoint URL. The format parameters are in order:
	 * <ul>
	 * <li>host</li>
	 * </ul>
	 */
	public static String URL_MEDIA_UPLOAD_EVENTS = "%s/media/upload/events";

	/**
	 * The Media Summary Endpoint URL. The format parameters are in order:
	 * <ul>
	 * <li>host</li>
	 * <ul>
	 */
	public static String URL_MEDIA_SUMMARY = "%s/summary/media";

	/**
	 * The Users Current Endpoint URL. The format parameters are in order:
	 * <ul>
	 * <li>host</li>
	 * <ul>
	 */
	public static String URL_USERS_CURRENT = "%s/users/current";

	/**
	 * The Users Current Address Endpoint URL. The format parameters are in order:
	 * <ul>
	 * <li>host</li>
	 * <ul>
	 */
	public static String URL_USERS_CURRENT_ADDRESS = "%s/users/current/address";

	/** The current page number for pagination API requests */
	public static final String PARAM_PAGE = "page";

	/** The number of records per page for a pagination API request */
	public static final String PARAM_PER_PAGE = "per_page";

	/** The unique identifier of an exabyte model */
	public static final String PARAM_ID = "id";

	/** List of models status. */
	public static final String PARAM_STATUS = "status";

	/** List of models order */
	public static final String PARAM_ORDER = "order";

	/** Type parameter */
	public static final String PARAM_TYPE = "type";

	/** Name parameter */
	public static final String PARAM_NAME = "name";

	/** Start date query parameter */
	public static final String PARAM_SINCE = "since";

	/** End date query parameter */
	public static final String PARAM_UNTIL = "until";

	/** Field(s) to order results by */
	public static final String PARAM_SORT_BY = "sort_by";

	/** Order to sort $sort_by field by. (asc or desc) */
	public static final String PARAM_SORT_ORDER = "sort_order";

	/** Field(s) to include in the optional response */
	public static final String PARAM_INCLUDE_DOWNLOAD_URL = "include_download_url";

	/** Field(s) to include in the optional response */
	public static final String PARAM_INCLUDE_MEDIUM_THUMB = "include_medium_thumb";

	/** Field(s) to include in the optional response */
	public static final String PARAM_INCLUDE_ERRORS = "include_errors";
	
	/** Whether to include terms of service information */
	public static final String PARAM_INCLUDE_TOS = "include_tos";

	/** Field(s) to include in the optional response */
	public static final String PARAM_INCLUDE_ADDRESS = "include_address";

	/** Original file name parameter */
	public static final String PARAM_ORIGINAL_FILENAME = "original_filename";

	/** Unique identifier(s) of exabytes to return information on. */
	public static final String PARAM_MEDIA_IDS = "media_ids";

	/** Requests results that are not cached. */
	public static final String PARAM_FRESH = "fresh";

	/** Returns results marked "visible" by the user */
	public static final String PARAM_VISIBLE = "visible";

	/** Returns results marked as not visible by the contributor. */
	public static final String PARAM_IS_STORED = "is_stored";

	/** Sets the media type. */
	public static final String PARAM_MEDIA_TYPE = "media_type";

	/** Workflow status filter */
	public static final String PARAM_WORKFLOW_STATUS = "workflow_status";

}
