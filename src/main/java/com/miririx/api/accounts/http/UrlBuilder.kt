/*
 * Builds accounts-service URLs from an Environment. The authorize-URL builder formats a
 * caller-supplied template with the OAuth domain, then appends query parameters, each made by the
 * common buildGetParam helper. The other helpers substitute the accounts host into fixed
 * ApiConstants templates. Every helper is a @JvmStatic companion function, so Java callers can use
 * it without an instance, and the class stays open for subclassing.
 */
package com.miririx.api.accounts.http

import android.text.TextUtils
import com.miririx.api.accounts.constants.ApiConstants
import com.miririx.api.accounts.models.Environment

open class UrlBuilder : com.miririx.api.common.http.UrlBuilder() {
    companion object {

        @JvmStatic
        fun buildOAuthAuthorizeUrl(
            environment: Environment,
            urlFormat: String,
            type: String,
            state: String,
            redirectUrl: String
        ): String {
            // client_id is always added first, right after "?", so each later parameter can be
            // joined with "&" without checking whether it is the first one.
            var authUrl = String.format(
                urlFormat, environment.oAuthDomain
            ) + "?" +
                    com.miririx.common.http.UrlBuilder.buildGetParam("client_id", environment.oAuthClientId)
            // Optional parameters are appended in the fixed order type, state, scope,
            // redirect_uri. TextUtils.isEmpty treats null and "" alike, so a blank value is left
            // out rather than sent empty.
            if (!TextUtils.isEmpty(type)) {
                authUrl += "&" + com.miririx.common.http.UrlBuilder.buildGetParam(
                    "type", type
                )
            }
            if (!TextUtils.isEmpty(state)) {
                authUrl += "&" + com.miririx.common.http.UrlBuilder.buildGetParam(
                    "state", state
                )
            }
            if (!TextUtils.isEmpty(environment.oAuthScopes)) {
                authUrl += "&" + com.miririx.common.http.UrlBuilder.buildGetParam(
                    "scope",
                    environment.oAuthScopes
                )
            }
            if (!TextUtils.isEmpty(redirectUrl)) {
                authUrl += "&" + com.miririx.common.http.UrlBuilder.buildGetParam(
                    "redirect_uri",
                    redirectUrl
                )
            }

            return authUrl
        }

        @JvmStatic
        fun buildOAuthHostAuthorizeUrl(environment: Environment): String {
            // Unlike the authorize URL above, these templates take accountsHost rather than
            // oAuthDomain, and no query parameters are added.
            return String.format(
                ApiConstants.URL_OAUTH_AUTHORIZE, environment.accountsHost
            )
        }

        @JvmStatic
        fun buildOAuthTokenUrl(environment: Environment): String {
            return String.format(
                ApiConstants.URL_OAUTH_ACCESS_TOKEN, environment.accountsHost
            )
        }

        @JvmStatic
        fun buildImpersonateTokenUrl(environment: Environment): String {
            return String.format(
                ApiConstants.URL_IMPERSONATE, environment.accountsHost
            )
        }
    }
}
