/*
 * Keeps named AutoCloseable resources in a by8 store. clear() first calls the store's e() and then
 * the overridable onCleared() hook, so subclass cleanup runs after the store has been handled.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import app.core.by8;

public abstract class ClosableViewModel {
    public final by8 closeableStore = new by8();

    public final void addCloseable(String key, AutoCloseable closeable) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(closeable, "closeable");
        by8 commonStore = closeableStore;
        if (commonStore != null) {
            commonStore.d(key, closeable);
        }
    }

    public final void clear() {
        by8 commonStore = closeableStore;
        if (commonStore != null) commonStore.e();
        onCleared();
    }

    public final AutoCloseable getCloseable(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        by8 commonStore = closeableStore;
        if (commonStore != null) {
            return commonStore.g(key);
        } else {
            return null;
        }
    }

    /**
     * Does nothing by default; a subclass overrides it to add its own work to clear().
     */
    public void onCleared() {
    }

}
