/*
 * Builds TrackerImpl instances; createDefault passes TrackerOptions.DEFAULT to create, which makes
 * a new tracker on each call.
 */
package app.core;

import android.content.Context;

public abstract class TrackerFactory {
    public static Tracker createDefault(Context context) {
        return create(context, TrackerOptions.DEFAULT);
    }

    public static Tracker create(Context appContext, TrackerOptions options) {
        return new TrackerImpl(appContext, options);
    }
}
