/*
 * Declares accessors for shared app dependencies, plus a nested factory that builds the component
 * from an Android Context.
 */
package app.core;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;

public interface AppComponent2 {
    ConnectionUtil getConfig();
    DeviceInfo getDeviceInfo();
    LocaleProvider getSessionStore();
    AuthStore getAuthStore();
    CoroutineDispatcher getDispatcher();

    interface Factory {
        AppComponent2 create(Context context);
    }
}
