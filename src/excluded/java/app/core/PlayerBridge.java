/*
 * Base bridge holding a player listener set, an error listener set, a tracker and a mutable state
 * that starts at PlayerState's initial value. Subclasses override play and pause, whose base
 * versions only write a debug log line. Listener registration is final, so every subclass shares
 * these same sets.
 */
package app.core;


import kotlin.jvm.internal.Intrinsics;
public abstract class PlayerBridge implements Bridge {
    public final PlayerListenerSet listeners = new PlayerListenerSet();
    public final ErrorListenerSet errorListeners = new ErrorListenerSet();
    public final Tracker tracker = new Tracker();
    /**
     * Public and non-final, so subclasses and callers can replace the state directly.
     */
    public PlayerState state = PlayerState.Companion.initial();

    public final PlayerListenerSet getListeners() {
        return this.listeners;
    }

    public final ErrorListenerSet getErrorListeners() {
        return this.errorListeners;
    }

    public final Tracker getTracker() {
        return this.tracker;
    }

    @Override
    public void play() {
        DebugLog.log$default("Bridge#play " + this, null, 1, null);
    }

    @Override
    public final void addErrorListener(ErrorListener errorListener) {
        // The add methods reject null listeners, while the remove methods pass any value straight
        // to the set.
        Intrinsics.checkNotNullParameter(errorListener, "errorListener");
        this.errorListeners.add(errorListener);
    }

    @Override
    public final void removeErrorListener(ErrorListener errorListener) {
        this.errorListeners.remove(errorListener);
    }

    @Override
    public final void addListener(PlayerInstance.Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listeners.add(listener);
    }

    @Override
    public final void removeListener(PlayerInstance.Listener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void pause() {
        DebugLog.log$default("Bridge#pause " + this, null, 1, null);
    }
}
