/*
 * Static setters that assign a SplashActivity's injected fields directly, which needs those fields
 * to be public because the activity lives in another package.
 */
package app.core;

import androidx.lifecycle.ViewModelProvider;

import com.miririx.consumer.activities.splash.SplashActivity;

/**
 * Sets the injected members of the SplashActivity, one method per field.
 */
public final class SplashActivityInjection {
    private SplashActivityInjection() {
    }

    public static void injectProviderMap(SplashActivity activity, DispatchingAndroidInjector<Object> injector) {
        activity.dispatchingAndroidInjector = injector;
    }

    public static void injectViewModelFactory(SplashActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
