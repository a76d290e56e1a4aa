/*
 * Hands out one shared instance whose open only creates the connection object; no network traffic
 * happens until the caller connects or reads.
 */
package app.core;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens the HttpURLConnections HttpConnection sends its requests on.
 */
public class HttpClientFactory {
    private static final HttpClientFactory INSTANCE = new HttpClientFactory();

    public static HttpClientFactory getInstance() {
        return INSTANCE;
    }

    /**
     * A URL whose scheme isn't HTTP or HTTPS makes the cast throw ClassCastException.
     */
    public HttpURLConnection open(URL url) throws IOException {
        return (HttpURLConnection) url.openConnection();
    }
}
