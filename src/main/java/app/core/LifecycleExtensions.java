/*
 * Helpers that observe LiveData carrying Event wrappers. Each observe method wraps a handler
 * lambda in ObserverWrapper and registers it for the owner's lifecycle. The handler calls
 * getContentIfNotHandled, and only when that returns non-null does it either run the no-argument
 * callback or forward the content to the given Observer.
 */
package app.core;


import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
public final class LifecycleExtensions {
   public static final LifecycleExtensions INSTANCE = new LifecycleExtensions();

   public static final Unit invokeIfPresent(Function0 callBack, Event event) {
      if (event.getContentIfNotHandled() != null) {
         callBack.invoke();
      }

      return Unit.INSTANCE;
   }

   public static final Unit dispatchIfPresent(Observer observer, Event event) {
      Object content = event.getContentIfNotHandled();
      if (content != null) {
         observer.onChanged(content);
      }

      return Unit.INSTANCE;
   }

   public static void observeWithCallback(LiveData liveData, LifecycleOwner owner, Function0 callBack) {
      Intrinsics.checkNotNullParameter(liveData, "<this>");
      Intrinsics.checkNotNullParameter(owner, "owner");
      Intrinsics.checkNotNullParameter(callBack, "callBack");
      // The lambda casts each emitted value to Event, so a LiveData carrying anything else fails
      // with ClassCastException on delivery.
      Function1 handler = event -> invokeIfPresent(callBack, (Event)event);
      liveData.observe(owner, new ObserverWrapper(handler));
   }

   public static void observe(LiveData liveData, LifecycleOwner owner, Observer observer) {
      Intrinsics.checkNotNullParameter(liveData, "<this>");
      Intrinsics.checkNotNullParameter(owner, "owner");
      Intrinsics.checkNotNullParameter(observer, "observer");
      Function1 handler = event -> dispatchIfPresent(observer, (Event)event);
      liveData.observe(owner, new ObserverWrapper(handler));
   }
}
