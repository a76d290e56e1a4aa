/*
 * Ties each named status to its numeric code, so callers compare getStatusCode() against a
 * response code instead of writing the number.
 */
package app.core;

/**
 * HTTP statuses the app acts on.
 */
public enum ServerStatus {
    FORBIDDEN(403);

    private final int statusCode;

    ServerStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
