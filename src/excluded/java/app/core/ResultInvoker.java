/*
 * ResultListener whose invoke first passes the listener to ListenerChecks.check, then calls
 * CallbackUtils.invokeCallback with the stored callback, the stored scope and a null third
 * argument.
 */
package app.core;

public final class ResultInvoker implements ResultListener {
   public final CompletableCallback callback;
   public final CallbackScope scope;

   public ResultInvoker(CompletableCallback callback, CallbackScope scope) {
      this.callback = callback;
      this.scope = scope;
   }

   @Override
   public final void invoke(Object listener) {
      CompletableCallback callback = this.callback;
      CallbackScope scope = this.scope;
      ListenerChecks.check(listener);
      CallbackUtils.invokeCallback(callback, scope, null);
   }
}
