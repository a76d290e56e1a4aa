/*
 * Groups the hosts, OAuth client settings and impersonation credentials for one deployment target
 * into a single mutable holder, filled through one constructor.
 */
package com.miririx.api.accounts.models;

public class Environment {
	public String accountsHost;
	public String apiHost;
	public String oAuthDomain;
	public String oAuthClientId;
	public String oAuthClientSecret;
	public String oAuthScopes;
	public String impersonateUserName;
	public String impersonatePassword;

	/**
	 * Stores each argument with no null or format checks; all eight are Strings, so a swapped
	 * argument still compiles.
	 */
	public Environment(String accountsHost, String apiHost, String oAuthDomain, String oAuthClientId, String oAuthClientSecret, String oAuthScopes, String impersonateUserName,
			String impersonatePassword) {
		this.accountsHost = accountsHost;
		this.apiHost = apiHost;
		this.oAuthDomain = oAuthDomain;
		this.oAuthClientId = oAuthClientId;
		this.oAuthClientSecret = oAuthClientSecret;
		this.oAuthScopes = oAuthScopes;
		this.impersonateUserName = impersonateUserName;
		this.impersonatePassword = impersonatePassword;
	}
}
