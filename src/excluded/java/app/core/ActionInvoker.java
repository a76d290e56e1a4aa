/*
 * When invoked as a result listener, hands its stored callback, flag and number to
 * EventCollector.dispatchEvent, with null as the fourth argument.
 */
package app.core;

public final class ActionInvoker implements ListenerGroup.ResultListener {
   public final PlaybackEvents.CompletableCallback callback;
   public final boolean flag;
   public final int value;

   public ActionInvoker(PlaybackEvents.CompletableCallback callback, boolean flag, int value) {
      this.callback = callback;
      this.flag = flag;
      this.value = value;
   }

   @Override
   public final void invoke(Object listener) {
      PlaybackEvents.CompletableCallback callback = this.callback;
      boolean flag = this.flag;
      int value = this.value;
      // The listener only goes through NullCheck.checkNull and is not passed on to the dispatch.
      NullCheck.checkNull(listener);
      EventCollector.dispatchEvent(callback, flag, value, null);
   }
}
