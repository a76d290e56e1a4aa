/*
 * Holds the details of a failed load: the callback, response info, request data, the IOException
 * and a cancelled flag. When invoked as a result listener, it runs ListenerGuard.check on the
 * argument and then hands all of them to EventDispatcher.dispatchLoadError.
 */
package app.core;

import java.io.IOException;

public final class FailureCallback implements ListenerRegistry.ResultListener {

    public final PlaybackCallbacks.CompletableCallback callback;

    public final boolean cancelled;

    public final IOException exception;

    public final LoadData request;

    public final LoadInfo response;

    public FailureCallback(PlaybackCallbacks.CompletableCallback callback, LoadInfo response, LoadData request, IOException exception, boolean cancelled) {
        this.callback = callback;
        this.response = response;
        this.request = request;
        this.exception = exception;
        this.cancelled = cancelled;
    }

    @Override
    public final void invoke(Object obj) {
        ListenerGuard.check(obj);
        // Arguments go in the order callback, response, request, exception, cancelled, followed by
        // a trailing null.
        EventDispatcher.dispatchLoadError(
                this.callback,
                this.response,
                this.request,
                this.exception,
                this.cancelled,
                null
        );
    }
}
