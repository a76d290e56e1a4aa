/*
 * A static holder: getContext returns null until setContext has run.
 */
package app.core;

import android.content.Context;

/**
 * The application context for code that has no other way to reach one (models, mappers, HTTP
 * headers). The application sets it when it is created.
 */
public final class AppContextProvider {
    private static Context context;

    private AppContextProvider() {
    }

    public static void setContext(Context applicationContext) {
        // Stores the application context, not the given one, so passing an activity keeps no
        // reference to that activity.
        context = applicationContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Whether the running app is the contributor app; this consumer app never is.
     */
    public static boolean isContributor() {
        return false;
    }
}
