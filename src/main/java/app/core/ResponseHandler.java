/*
 * One callback per successful connection. It reads the open connection and can throw IOException
 * back to the caller.
 */
package app.core;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Turns a successful HttpConnection response into the value connect() returns.
 */
public interface ResponseHandler {
    Object handleResponse(HttpURLConnection connection) throws IOException;
}
