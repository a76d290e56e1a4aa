/*
 * Pairs a listener with an atomic reference that starts empty, for a pending value.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public class CallbackHolder {
    public final CallbackListener listener;

    public final AtomicReference pending;

    public CallbackHolder(CallbackListener listener) {
        this.listener = listener;
        this.pending = new AtomicReference(null);
    }
}
