/*
 * When invoked, it passes its argument to NullCheck.checkNull and then completes the held callback
 * with the held exception through CallbackUtils.completeWithError.
 */
package app.core;

public final class FailureCallback2 implements ResultListener {
    public final CompletableCallback callback;
    public final Exception error;

    public FailureCallback2(CompletableCallback completableCallback, Exception exc) {
        this.callback = completableCallback;
        this.error = exc;
    }

    @Override
    public final void invoke(Object obj) {
        NullCheck.checkNull(obj);
        CallbackUtils.completeWithError(this.callback, this.error, null);
    }
}
