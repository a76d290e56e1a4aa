/*
 * Abstract CollectionViewModel subclass whose only added behavior is null-checking its five
 * constructor dependencies before they reach the superclass.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class BaseEventHandler extends CollectionViewModel {
   public BaseEventHandler(MediaViewedEventManager mediaViewedEventManager, MediaLicenseEventManager mediaLicenseEventManager, MyCollectionEventManager collectionEventManager, UserManager userManager, CoroutineDispatcher ioDispatcher) {
      // Arguments are evaluated left to right, so the first null one is reported by name and the
      // super constructor never runs.
      super(checked(mediaViewedEventManager, "mediaViewedEventManager"), checked(mediaLicenseEventManager, "mediaLicenseEventManager"), checked(collectionEventManager, "collectionEventManager"), checked(userManager, "userManager"), checked(ioDispatcher, "ioDispatcher"));
   }

   // Null-checks a constructor argument before it is handed to the super constructor.
   private static <T> T checked(T value, String name) {
      Intrinsics.checkNotNullParameter(value, name);
      return value;
   }
}
