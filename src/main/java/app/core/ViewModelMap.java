/*
 * Collects view-model providers keyed by class through the Builder, then serves the finished map
 * unchanged on every get.
 */
package app.core;

import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Provides the view-model map: each view-model class the screens ask for, with the provider that
 * makes it.
 */
public final class ViewModelMap implements Provider<Map<Class<?>, Provider<ViewModel>>> {
    private final Map<Class<?>, Provider<ViewModel>> providers;

    private ViewModelMap(Map<Class<?>, Provider<ViewModel>> providers) {
        // The map is a read-only view over the builder's own map, so every put belongs before
        // build.
        this.providers = Collections.unmodifiableMap(providers);
    }

    public static Builder builder(int size) {
        return new Builder(size);
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> get() {
        return providers;
    }

    public static final class Builder {
        private final Map<Class<?>, Provider<ViewModel>> providers;

        Builder(int size) {
            // Sized so that size entries fit under the default 0.75 load factor without a resize:
            // 30 gives 41, and 41 × 0.75 is 30.75. Insertion order is kept.
            providers = new LinkedHashMap<>(size * 4 / 3 + 1);
        }

        public Builder put(Class<?> key, Provider<? extends ViewModel> provider) {
            providers.put(key, (Provider<ViewModel>) provider);
            return this;
        }

        public ViewModelMap build() {
            return new ViewModelMap(providers);
        }
    }
}
