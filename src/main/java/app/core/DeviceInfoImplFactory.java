/*
 * Builds ConsumerPreferences straight from a Context, with no caching: get() pulls a Context from
 * its provider and hands it to newInstance.
 */
package app.core;

import android.content.Context;

import javax.inject.Provider;

/**
 * Makes a new ConsumerPreferences on every get() from Context.
 */
public final class DeviceInfoImplFactory implements Provider {
    public final Provider contextProvider;

    public DeviceInfoImplFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DeviceInfoImplFactory create(Provider contextProvider) {
        return new DeviceInfoImplFactory(contextProvider);
    }

    /**
     * Callers that already hold a Context can build ConsumerPreferences here without a provider.
     */
    public static ConsumerPreferences newInstance(Context context) {
        return new ConsumerPreferences(context);
    }

    @Override
    public ConsumerPreferences get() {
        return newInstance((Context) contextProvider.get());
    }
}
