/*
 * Adapts a completion callback into a listener: each invoke passes the listener to
 * NullCheck.checkNull, then hands the stored callback to AnalyticsCollector.notifyClose with a
 * null second argument.
 */
package app.core;

public final class ClosePendingCallback implements ListenerSet.ResultListener {
    public final Callbacks.CompletableCallback result;

    public ClosePendingCallback(Callbacks.CompletableCallback result) {
        this.result = result;
    }

    @Override
    public final void invoke(Object listener) {
        Callbacks.CompletableCallback result = this.result;
        NullCheck.checkNull(listener);
        AnalyticsCollector.notifyClose(result, null);
    }
}
