/*
 * Base class for a back-press handler. It holds an enabled flag, a list of Cancellable
 * registrations and an optional callback that runs on every setEnabled call. Subclasses must
 * implement handleOnBackPressed and may override the started, progressed and cancelled hooks,
 * which do nothing by default.
 */
package app.core;

import androidx.activity.BackEventCompat;
import androidx.activity.Cancellable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BackPressedCallback {
    /**
     * A CopyOnWriteArrayList lets cancelAll iterate over a snapshot, so entries can be added or
     * removed during that loop without a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList cancellables;
    public Function0 enabledCallback;
    public boolean enabled;

    public BackPressedCallback(boolean z) {
        this.enabled = z;
        this.cancellables = new CopyOnWriteArrayList<>();
    }

    public final void addCancellable(Cancellable cancellable) {
        Intrinsics.checkNotNullParameter(cancellable, "cancellable");
        this.cancellables.add(cancellable);
    }

    public final Function0 getEnabledCallback() {
        return this.enabledCallback;
    }

    public void handleOnBackCancelled() { }

    public void handleOnBackStarted(BackEventCompat backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
    }

    public void handleOnBackProgressed(BackEventCompat backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
    }

    public abstract void handleOnBackPressed();

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void cancelAll() {
        // Cancelled entries are not removed here; they stay in the list until removeCancellable is
        // called.
        Iterator it = this.cancellables.iterator();

        while (it.hasNext()) {
            ((Cancellable) it.next()).cancel();
        }
    }

    public final void removeCancellable(Cancellable cancellable) {
        Intrinsics.checkNotNullParameter(cancellable, "cancellable");
        this.cancellables.remove(cancellable);
    }

    public final void setEnabled(boolean z) {
        // The callback runs after the flag is stored, even when the value did not change, so
        // isEnabled already returns the new state when it runs.
        this.enabled = z;
        Function0 provider2 = this.enabledCallback;
        if (provider2 != null) {
            provider2.invoke();
        }
    }

    public final void setEnabledCallback(Function0 function0) {
        this.enabledCallback = function0;
    }
}
