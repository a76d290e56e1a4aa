/*
 * Writes the given injector into the activity's dispatchingAndroidInjector field; the private
 * constructor leaves this static method as the class's only use.
 */
package app.core;

/**
 * Sets the injector of the fragments an activity hosts (FullScreenActivity, the base of the main,
 * download, onboarding and sign-in activities).
 */
public final class BaseActivityInjection {
    private BaseActivityInjection() {
    }

    public static void injectProviderMap(FullScreenActivity activity, DispatchingAndroidInjector<Object> injector) {
        activity.dispatchingAndroidInjector = injector;
    }
}
