/*
 * Keeps a weakly held set of Glide lifecycle listeners and forwards each start, stop and destroy
 * callback to every member. The set is backed by a WeakHashMap, so a listener that is no longer
 * referenced elsewhere can drop out without a call to removeListener.
 */
package app.core;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerRegistry implements LifecycleListener {
   public final Set listeners = Collections.newSetFromMap(new WeakHashMap<>());

   @Override
   public void onStart() {
      // Looping over a snapshot lets a listener add or remove listeners from inside its callback
      // without breaking the iteration.
      for (LifecycleListener listener : (List<LifecycleListener>) Util.getSnapshot(this.listeners)) {
         listener.onStart();
      }

   }

   public void clear() {
      this.listeners.clear();
   }

   public List getListeners() {
      return Util.getSnapshot(this.listeners);
   }

   @Override
   public void onStop() {
      for (LifecycleListener listener : (List<LifecycleListener>) Util.getSnapshot(this.listeners)) {
         listener.onStop();
      }

   }

   @Override
   public void onDestroy() {
      for (LifecycleListener listener : (List<LifecycleListener>) Util.getSnapshot(this.listeners)) {
         listener.onDestroy();
      }

   }

   public void addListener(LifecycleListener listener) {
      this.listeners.add(listener);
   }

   public void removeListener(LifecycleListener listener) {
      this.listeners.remove(listener);
   }
}
