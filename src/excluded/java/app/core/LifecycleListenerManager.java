package app.core;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashSet;
import java.util.Set;

// Keeps a set of listeners and forwards the lifecycle's start, stop and destroy events to them.
public final class LifecycleListenerManager implements LifecycleListenerRegistry, LifecycleAware {

    public final Lifecycle lifecycle;
    public final Set<LifecycleListener> listeners = new HashSet<>();

    public LifecycleListenerManager(@NonNull Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        // AndroidX replays past lifecycle events to a newly added observer, so this catches up to
        // the current state.
        lifecycle.addObserver(this);
    }

    // Registers a {@link LifecycleListener} and brings it up to the current lifecycle state.
    @Override
    public void register(@NonNull LifecycleListener listener) {
        // The listener is added before its catch-up callback, so it can unregister itself from
        // inside that callback. A duplicate stays single in the set but gets the callback again.
        listeners.add(listener);

        // Previously received the ON_DESTROY event, so destroy immediately.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            listener.onDestroy();
        } else if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // Previously received the ON_START event, but not the ON_STOP event.
            listener.onStart();
        } else {
            // States before STARTED (INITIALIZED, CREATED) are reported as stopped.
            listener.onStop();
        }
    }

    @Override
    public void unregister(@NonNull LifecycleListener listener) {
        listeners.remove(listener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(@NonNull LifecycleHost owner) {
        // Iterating a snapshot lets listeners register or unregister during dispatch without
        // ConcurrentModificationException.
        for (LifecycleListener lifecycleListener : CollectionUtils.snapshot(listeners)) {
            lifecycleListener.onDestroy();
        }
        // Listeners stay in the set after destroy; only this observer is detached.
        owner.getLifecycle().removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(@NonNull LifecycleHost owner) {
        for (LifecycleListener lifecycleListener : CollectionUtils.snapshot(listeners)) {
            lifecycleListener.onStart();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(@NonNull LifecycleHost owner) {
        for (LifecycleListener lifecycleListener : CollectionUtils.snapshot(listeners)) {
            lifecycleListener.onStop();
        }
    }


}
