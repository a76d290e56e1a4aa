/*
 * Adapts an EventSource listener to a ListenerQueue event; each invoke runs NullCheck.check on the
 * object, then dispatches to the stored listener with null instead of the object.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ResultForwarder implements ListenerQueue.Event {

    public final EventSource.Listener target;

    public ResultForwarder(@NonNull EventSource.Listener target) {
        this.target = target;
    }

    @Override
    public final void invoke(@Nullable Object object) {
        EventSource.Listener listener = this.target;
        NullCheck.check(object);
        ListenerCallbacks.dispatch(listener, null);
    }
}
