package app.core;

import kotlin.Unit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps one value per key from CurrentKey.a(). The default key uses a plain field, and all other
 * keys live in a map held by an AtomicReference.
 */
public final class TimeScopedValue {
    public Object cachedValue;
    public final AtomicReference<LongKeyMap> state = new AtomicReference<>(LongKeyMaps.a());
    public final Object lock = new Object();

    public final void setValue(Object obj) {
        long b = CurrentKey.a();
        // The default key keeps its value in a plain field instead of the map.
        if (b == DefaultKey.a()) {
            this.cachedValue = obj;
            return;
        }
        // Writers hold the lock so that two map swaps cannot lose each other's entry. Readers skip
        // the lock and see whichever map was set last.
        synchronized (this.lock) {
            LongKeyMap map = this.state.get();
            // Swap in a new map when the value could not be stored in place.
            if (!map.d(b, obj)) {
                this.state.set(map.c(b, obj));
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    public final Object getValue() {
        long b = CurrentKey.a();
        return b == DefaultKey.a() ? this.cachedValue : this.state.get().b(b);
    }
}
