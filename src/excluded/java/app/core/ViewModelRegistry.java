/*
 * Keys keep insertion order through the LinkedHashMap, so clear calls each view model's clear in
 * the order its key was first put. keys returns a HashSet copy, so later puts do not change it and
 * it does not keep that order.
 */
package app.core;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds view models by key. Replaced view models and, on {@link #clear()}, all held view models
 * are cleared.
 */
public class ViewModelRegistry {
   public final Map map = (Map)(new LinkedHashMap());

   public final void clear() {
      Iterator iterator = this.map.values().iterator();

      while(iterator.hasNext()) {
         ClosableViewModel viewModel = (ClosableViewModel)iterator.next();
         viewModel.clear();
      }

      // The map is emptied only after every clear call returns; if one throws, all entries stay in
      // the map.
      this.map.clear();
   }

   public final ClosableViewModel get(String key) {
      NullChecks.checkParameter(key, "key");
      return (ClosableViewModel)this.map.get(key);
   }

   public final Set keys() {
      return (Set)(new HashSet((Collection)this.map.keySet()));
   }

   public final void put(String key, ClosableViewModel viewModel) {
      NullChecks.checkParameter(key, "key");
      NullChecks.checkParameter(viewModel, "viewModel");
      // Putting the same instance again under its key still clears it, even though it stays
      // stored.
      ClosableViewModel oldViewModel = (ClosableViewModel)this.map.put(key, viewModel);
      if (oldViewModel != null) {
         oldViewModel.clear();
      }

   }
}
