/*
 * Stand-in for DataDome's bot-protection SDK (not served here), with the members the app calls.
 * It protects nothing: the builder only keeps what the app configures it with.
 */
package co.datadome.sdk;

import android.app.Application;

public final class DataDomeSDK {

    private DataDomeSDK() {
    }

    /** The SDK set up for an app with its client key and user agent. */
    public static Builder with(Application application, String clientKey, String userAgent) {
        return new Builder(clientKey, userAgent);
    }

    public static final class Builder {
        public final String clientKey;
        public final String userAgent;

        Builder(String clientKey, String userAgent) {
            this.clientKey = clientKey;
            this.userAgent = userAgent;
        }
    }
}
