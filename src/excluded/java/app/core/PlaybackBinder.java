/*
 * Connects fragments to a PlaybackMaster and holds a PlayableCreator, whose release it forwards.
 * register takes the fragment's host activity and lifecycle host and passes them, with the memory
 * mode and active lifecycle state, to the master, which returns the RecyclerBinder. Subclasses
 * decide how unregister undoes that, and unregisterGroup applies it to each binder in a group.
 */
package app.core;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Lifecycle;

import java.util.Iterator;

public abstract class PlaybackBinder {
   public final PlaybackMaster master;
   public final PlayableCreator playableCreator;

   public PlaybackBinder(PlaybackMaster master, PlayableCreator playableCreator) {
      Intrinsics.checkNotNullParameter(master, "master");
      Intrinsics.checkNotNullParameter(playableCreator, "playableCreator");
      this.master = master;
      this.playableCreator = playableCreator;
   }

   // Fills in the default memory mode and lifecycle state for each bit set in the mask.
   public static RecyclerBinder registerDefault(PlaybackBinder binder, HostFragment fragment, PriorityLevel memoryMode, Lifecycle.State activeLifecycleState, int defaultsMask, Object superCall) {
      if (superCall != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: register");
      }

      if ((defaultsMask & 2) != 0) {
         memoryMode = PriorityLevel.LOW;
      }

      if ((defaultsMask & 4) != 0) {
         activeLifecycleState = Lifecycle.State.STARTED;
      }

      return binder.register(fragment, memoryMode, activeLifecycleState);
   }

   /**
    * Only the creator is released; registrations held by the master are left alone.
    */
   public void release() {
      this.playableCreator.release();
   }

   public abstract void unregister(RecyclerBinder binder);

   public final void unregisterGroup(BinderGroup group) {
      Intrinsics.checkNotNullParameter(group, "group");
      Iterator iterator = group.getBinders().iterator();

      while (iterator.hasNext()) {
         RecyclerBinder binder = (RecyclerBinder) iterator.next();
         Intrinsics.checkNotNullExpressionValue(binder, "it");
         this.unregister(binder);
      }

   }

   public final RecyclerBinder register(HostFragment fragment, PriorityLevel memoryMode, Lifecycle.State activeLifecycleState) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      Intrinsics.checkNotNullParameter(memoryMode, "memoryMode");
      Intrinsics.checkNotNullParameter(activeLifecycleState, "activeLifecycleState");
      // Both the activity and the lifecycle host must be non-null, or the checks below throw.
      KeyValuePair pair = TuplesKt.to(fragment.getHostActivity(), fragment.getLifecycleHost());
      HostActivity activity = (HostActivity) pair.component1();
      LifecycleHost lifecycleOwner = (LifecycleHost) pair.component2();
      PlaybackMaster master = this.master;
      Intrinsics.checkNotNullExpressionValue(activity, "activity");
      Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "lifecycleOwner");
      return master.register(activity, fragment, lifecycleOwner, memoryMode, activeLifecycleState);
   }

   public final PlaybackMaster getMaster() {
      return this.master;
   }

   public final PlayableCreator getPlayableCreator() {
      return this.playableCreator;
   }
}
