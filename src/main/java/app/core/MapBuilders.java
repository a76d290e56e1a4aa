/*
 * put chains entries in insertion order, and a repeated key replaces the value but keeps its first
 * position. build returns an unmodifiable view of that same map.
 */
package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The maps the component builds: its injector map, keyed by the injected class.
 */
public final class MapBuilders {
    private MapBuilders() {
    }

    public static <K, V> Builder<K, V> builder(int size) {
        return new Builder<>(size);
    }

    public static <K, V> Map<K, V> empty() {
        return Collections.emptyMap();
    }

    public static final class Builder<K, V> {
        private final Map<K, V> map;

        Builder(int size) {
            // Sized so that size entries stay under the 0.75 load factor without a resize: size 6
            // gives an initial capacity of 6*4/3+1 = 9.
            map = new LinkedHashMap<>(size * 4 / 3 + 1);
        }

        public Builder<K, V> put(K key, V value) {
            map.put(key, value);
            return this;
        }

        public Map<K, V> build() {
            return Collections.unmodifiableMap(map);
        }
    }
}
