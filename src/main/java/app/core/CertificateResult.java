/*
 * Holds the outcome of a certificate check: a success flag, a status code, a message and an
 * optional cause. Static factories build the common cases, SUCCESS is shared as a single instance,
 * and logResult writes only failures to the debug log.
 */
package app.core;

import android.util.Log;

public class CertificateResult {
    public static final CertificateResult SUCCESS = new CertificateResult(true, 3, 1, null, null, -1L);
    public final boolean success;
    public final int statusCode;
    public final String message;
    public final Throwable cause;

    public CertificateResult(boolean success, int statusCode, int errorType, String message, Throwable t, long elapsedTime) {
        this.success = success;
        this.statusCode = statusCode;
        this.message = message;
        this.cause = t;
    }

    public static CertificateResult getSuccess() {
        return SUCCESS;
    }

    /**
     * failure and failureWithCause differ only in whether a cause is kept; both use status code 1.
     */
    public static CertificateResult failure(String message) {
        return new CertificateResult(false, 1, 5, message, null, -1L);
    }

    public static CertificateResult failureWithCause(String message, Throwable t) {
        return new CertificateResult(false, 1, 5, message, t, -1L);
    }

    /**
     * Success result whose status code is the caller's apiCode rather than the fixed 3 used by
     * SUCCESS.
     */
    public static CertificateResult timedSuccess(int apiCode, long elapsedTime) {
        return new CertificateResult(true, apiCode, 1, null, null, elapsedTime);
    }

    public static CertificateResult error(int statusCode, int errorType, String message, Throwable cause) {
        return new CertificateResult(false, statusCode, errorType, message, cause, -1L);
    }

    public String getMessage() {
        return this.message;
    }

    public final void logResult() {
        // Logs nothing for a success, and nothing unless the tag is enabled at level 3, which is
        // Log.DEBUG.
        if (!this.success && Log.isLoggable("GoogleCertificatesRslt", 3)) {
            Throwable throwable = this.cause;
            // When a cause is present it is passed along, so its stack trace is logged with the
            // message.
            if (throwable != null) {
                Log.d("GoogleCertificatesRslt", this.getMessage(), throwable);
            } else {
                Log.d("GoogleCertificatesRslt", this.getMessage());
            }
        }
    }

    // Ignores its arguments and always creates a generic failure result
    public CertificateResult(boolean success, int statusCode, int errorType, String message, Throwable t, long elapsedTime, byte[] data) {
        this(false, 1, 5, null, null, -1L);
    }
}
