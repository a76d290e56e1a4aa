package app.core

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.core.V0

internal abstract class RefreshTask : BaseViewModel3() {
   internal fun refresh() {
      if (!canLoad()) {
         return
      }

      onLoadStarted()

      // The load and all three outcome callbacks run on an IO thread, not the main thread.
      viewModelScope.launch(Dispatchers.IO) {
         try {
            val items = loadItems()
            // An empty list goes only to onEmpty, never to onItemsLoaded.
            if (items.isEmpty()) {
               onEmpty()
            } else {
               onItemsLoaded(items.V0())
            }
         } catch (t: Throwable) {
            onLoadFailed(t)
         }
      }
   }

   internal abstract suspend fun loadItems(): List<Any>
}
