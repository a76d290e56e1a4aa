/*
 * Carries an HTTP status next to the message, so callers can tell a server error from a connection
 * failure.
 */
package com.miririx.common.http;

/**
 * A failed HttpConnection request: an HTTP error status with the error text the server sent as
 * message, or a connection failure (status 0) with its cause.
 */
public class HttpConnectionException extends Exception {

    /**
     * 0 marks a failure with no HTTP response. The field is public and final, so it can be read
     * directly as well as through the getter.
     */
    public final int statusCode;

    public HttpConnectionException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    /**
     * Exception(Throwable) takes cause.toString() as its message.
     */
    public HttpConnectionException(Throwable cause) {
        super(cause);
        this.statusCode = 0;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
