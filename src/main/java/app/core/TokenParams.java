/*
 * Both grants carry the environment's client id, its client secret and a grant type; the refresh
 * grant adds the user's refresh token. Each call returns a new mutable HashMap, so a caller may
 * add fields without affecting any other request.
 */
package app.core;

import com.miririx.api.accounts.constants.ApiConstants;
import com.miririx.api.accounts.models.Environment;

import java.util.HashMap;
import java.util.Map;

/**
 * The form parameters of the OAuth token requests.
 */
public final class TokenParams {

    private TokenParams() {
    }

    /** A new access token for a signed-in user's refresh token. */
    public static Map<String, String> refreshParams(Environment environment, String refreshToken) {
        Map<String, String> params = clientParams(environment, "refresh_token");
        // A null refreshToken is stored as a null value, which HashMap accepts.
        params.put(ApiConstants.PARAM_REFRESH_TOKEN, refreshToken);
        return params;
    }

    /** An access token of the app itself, for a user who has not signed in. */
    public static Map<String, String> anonymousParams(Environment environment) {
        return clientParams(environment, "client_credentials");
    }

    /**
     * refresh_token and client_credentials are the OAuth 2.0 grant type names; the keys come from
     * ApiConstants.
     */
    private static Map<String, String> clientParams(Environment environment, String grantType) {
        Map<String, String> params = new HashMap<>();
        params.put(ApiConstants.PARAM_CLIENT_ID, environment.oAuthClientId);
        params.put(ApiConstants.PARAM_CLIENT_SECRET, environment.oAuthClientSecret);
        params.put(ApiConstants.PARAM_GRANT_TYPE, grantType);
        return params;
    }
}
