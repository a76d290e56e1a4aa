/*
 * Holds a completable callback, a request code and two player positions so that a submit
 * notification can be delivered later to a listener passed to invoke. Nothing here changes after
 * construction, so every invoke call forwards the same values to AnalyticsCollector.notifySubmit.
 */
package app.core;

public final class SubmitCallback implements ListenerSet.ResultListener {
    public final Callbacks.CompletableCallback callback;
    public final int requestCode;
    public final PlayerInstance.Position first;
    public final PlayerInstance.Position second;

    public SubmitCallback(Callbacks.CompletableCallback callback, int requestCode, PlayerInstance.Position first, PlayerInstance.Position second) {
        this.callback = callback;
        this.requestCode = requestCode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object listener) {
        // These locals copy final fields, so repeated calls pass identical arguments.
        Callbacks.CompletableCallback callback = this.callback;
        int requestCode = this.requestCode;
        PlayerInstance.Position first = this.first;
        PlayerInstance.Position second = this.second;
        // The notification carries the captured callback, request code and both positions, and
        // the listener last.
        NullCheck.checkNull(listener);
        AnalyticsCollector.notifySubmit(callback, requestCode, first, second, listener);
    }
}
