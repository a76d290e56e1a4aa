/*
 * Caches one Glide RequestManager per androidx Lifecycle. getOrCreate builds a manager through the
 * factory the first time a lifecycle is requested, and a destroy listener removes it again.
 * ChildFragmentCollector reads this same map to find the managers of nested fragments. get and
 * getOrCreate both assert that they run on the main thread.
 */
package app.core;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RequestManagerCache {
   public final RequestManagerRetriever.RequestManagerFactory factory;
   /**
    * Keyed by Lifecycle; an entry lives from its creation in getOrCreate until the wrapped
    * lifecycle reports destroy.
    */
   public final Map requestManagers = new HashMap();

   public RequestManagerCache(RequestManagerRetriever.RequestManagerFactory factory) {
      this.factory = factory;
   }

   public RequestManager get(Lifecycle lifecycle) {
      ThreadChecks.assertMainThread();
      return (RequestManager)this.requestManagers.get(lifecycle);
   }

   public RequestManager getOrCreate(Context context, Glide glide, Lifecycle lifecycle, FragmentManager children, boolean isParentVisible) {
      ThreadChecks.assertMainThread();
      RequestManager existing = this.get(lifecycle);
      RequestManager result = existing;
      // A lifecycle that already has a manager gets that manager back unchanged, and
      // isParentVisible is then ignored.
      if (existing == null) {
         LifecycleLifecycle glideLifecycle = new LifecycleLifecycle(lifecycle);

         result = this.factory.build(glide, glideLifecycle, new ChildFragmentCollector(children), context);
         this.requestManagers.put(lifecycle, result);
         glideLifecycle.addListener(new LifecycleListener() {
            @Override
            public void onDestroy() {
               // Removing the entry lets a later getOrCreate for the same lifecycle build a fresh
               // manager.
               RequestManagerCache.this.requestManagers.remove(lifecycle);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }
         });
         // A manager created while its parent is visible is started at once, instead of waiting
         // for the next start event.
         if (isParentVisible) {
            result.onStart();
         }
      }

      return result;
   }

   public final class ChildFragmentCollector implements RequestManagerTreeNode {
      public final FragmentManager fragmentManager;

      public ChildFragmentCollector(FragmentManager fragmentManager) {
         this.fragmentManager = fragmentManager;
      }

      @Override
      public Set getDescendants() {
         HashSet descendants = new HashSet();
         this.collectRequestManagers(this.fragmentManager, (Set)descendants);
         return descendants;
      }

      /**
       * Walks the fragment tree depth first, visiting each fragment's children before the fragment
       * itself. The set drops duplicates, and fragments without a cached manager are skipped.
       */
      public final void collectRequestManagers(FragmentManager fragmentManager, Set availableRequestManagers) {
         List fragments = fragmentManager.getFragments();
         int size = fragments.size();

         for(int i = 0; i < size; ++i) {
            Fragment fragment = (Fragment)fragments.get(i);
            this.collectRequestManagers(fragment.getChildFragmentManager(), (Set)availableRequestManagers);
            RequestManager requestManager = RequestManagerCache.this.get(fragment.getLifecycle());
            if (requestManager != null) {
               availableRequestManagers.add(requestManager);
            }
         }

      }
   }
}
