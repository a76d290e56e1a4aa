/*
 * parseInto writes into the given user in place and returns nothing; response is the raw body
 * text.
 */
package app.core;

import com.miririx.common.models.User;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads an OAuth token answer into a user: the access token, its expiry (expires_in seconds from
 * now) and the refresh token when the answer has one (a refresh answer may keep the old one).
 */
public final class TokenResponseParser {

    private TokenResponseParser() {
    }

    public static void parseInto(String response, User user) throws JSONException {
        JSONObject json = new JSONObject(response);
        user.accessToken = json.getString("access_token");
        // expires_in is in seconds and is multiplied by 1000 for milliseconds, so 3600 gives a
        // date one hour after parsing. A missing field makes getString or getLong throw
        // JSONException.
        user.tokenExpirationDate = new Date(System.currentTimeMillis() + json.getLong("expires_in") * 1000L);
        String refreshToken = json.optString("refresh_token", "");
        // optString turns a JSON null into the text "null", so isNull is checked as well. An
        // absent, null or empty refresh_token keeps the user's current one.
        if (!json.isNull("refresh_token") && !refreshToken.isEmpty()) {
            user.refreshToken = refreshToken;
        }
    }
}
