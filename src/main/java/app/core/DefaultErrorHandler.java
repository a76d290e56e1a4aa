/*
 * Reads the body of a failed HttpURLConnection response. getErrorStream is null when the server
 * sent no error body, and then the status line's reason phrase is returned.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Reads the error body as UTF-8 text; without a body the message is the status line's reason.
 */
public class DefaultErrorHandler implements ErrorHandler {
    @Override
    public String handleError(HttpURLConnection connection) throws IOException {
        InputStream error = connection.getErrorStream();
        if (error == null) {
            return connection.getResponseMessage();
        }
        // try-with-resources closes the stream even if reading fails. readAllBytes holds the whole
        // body in memory.
        try (InputStream in = error) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
