/*
 * When invoked, it passes its argument to NullCheck.checkNull and then completes the held callback
 * with the held boolean through CallbackUtils.completeWithFlag.
 */
package app.core;

public final class FlagCallback implements ResultListener {
    public final CompletableCallback callback;
    public final boolean flag;

    public FlagCallback(CompletableCallback completableCallback, boolean z) {
        this.callback = completableCallback;
        this.flag = z;
    }

    @Override
    public final void invoke(Object obj) {
        NullCheck.checkNull(obj);
        CallbackUtils.completeWithFlag(this.callback, this.flag, null);
    }
}
