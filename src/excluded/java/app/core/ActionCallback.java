/*
 * When invoked, runs ListenerGuard.check on the incoming object and then passes the stored
 * callback and message to EventDispatcher.dispatchStringEvent, with null as the last argument.
 */
package app.core;

public final class ActionCallback implements ListenerRegistry.ResultListener {

    public final PlaybackCallbacks.CompletableCallback callback;

    public final String message;

    public ActionCallback(PlaybackCallbacks.CompletableCallback callback, String str) {
        this.callback = callback;
        this.message = str;
    }

    @Override
    public final void invoke(Object obj) {
        ListenerGuard.check(obj);
        EventDispatcher.dispatchStringEvent(this.callback, this.message, null);
    }
}
