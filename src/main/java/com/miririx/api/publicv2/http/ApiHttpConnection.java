package com.miririx.api.publicv2.http;

import com.miririx.common.http.HttpConnection;
import com.miririx.common.http.HttpConnectionException;
import com.miririx.common.models.User;

import java.util.HashMap;
import java.util.Locale;

/**
 * {@link HttpConnection} that adds the API key and, when a user with an access token
 * is set, a bearer authorization header before connecting.
 */
public class ApiHttpConnection extends HttpConnection
{

    /**
     * Sent as the X-Api-Key value of every request built here.
     */
    static String oauthClientId;

    User user;

    private void addApiHeaders()
    {
        if (headers == null)
            headers = new HashMap<>();

        // putAll overwrites, so these replace any X-Api-Key or Authorization header the caller
        // already set.
        HashMap<String, String> apiHeaders = getDefaultApiHeaders(user);
        if (apiHeaders != null)
            headers.putAll(apiHeaders);
    }

    public static HashMap<String, String> getDefaultApiHeaders(User user)
    {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Api-Key", oauthClientId);

        // Authorization is added only when a user with a non-null access token is given.
        if (user != null && user.accessToken!= null)
            headers.put("Authorization", String.format(Locale.US, "Bearer %s", user.accessToken));

        return headers;
    }

    @Override
    public Object connect() throws HttpConnectionException
    {
        // Headers must be in place before super.connect() runs.
        addApiHeaders();
        return super.connect();
    }


}
