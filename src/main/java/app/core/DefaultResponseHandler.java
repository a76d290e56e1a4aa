/*
 * The counterpart of DefaultErrorHandler, for successful responses.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Reads the response body as UTF-8 text.
 */
public class DefaultResponseHandler implements ResponseHandler {
    @Override
    public Object handleResponse(HttpURLConnection connection) throws IOException {
        // HttpURLConnection's getInputStream throws IOException for error statuses, so error
        // bodies have to go through an ErrorHandler instead. The stream is closed once it has been
        // read.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
