/*
 * A static factory with a private constructor. It passes both raw maps straight to
 * DispatchingAndroidInjector, neither checking nor copying them here.
 */
package app.core;

import java.util.Map;

/**
 * Builds the injector of every injected type from the component's injector maps (by class, and
 * by class name).
 */
public final class ProviderMapFactory {
    private ProviderMapFactory() {
    }

    public static <T> DispatchingAndroidInjector<T> of(Map injectorFactoriesByClass, Map injectorFactoriesByName) {
        return new DispatchingAndroidInjector<>(injectorFactoriesByClass, injectorFactoriesByName);
    }
}
