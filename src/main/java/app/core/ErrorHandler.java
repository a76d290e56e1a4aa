/*
 * Contract turning a failed HttpURLConnection into a message string; reading it may throw
 * IOException.
 */
package app.core;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Turns an HTTP error response (4xx or 5xx) into the message of the exception connect() throws.
 */
public interface ErrorHandler {
    String handleError(HttpURLConnection connection) throws IOException;
}
