/*
 * Base view model that runs one item load at a time. refresh marks it as loading, then runs
 * loadItems on the IO dispatcher. It reports empty, items or an error through the base state
 * setters, and each of these clears the loading flag.
 */
package app.core

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class RefreshTask : BaseViewModel3() {
   private var loading = false

   /** One load at a time: a refresh while one runs is ignored. */
   open fun canLoad(): Boolean = !loading

   open fun onLoadStarted() {
      loading = true
      setLoading()
   }

   open fun onEmpty() {
      loading = false
      setEmpty()
   }

   open fun onItemsLoaded(items: List<Any>) {
      loading = false
      setSuccess(items)
   }

   open fun onLoadFailed(error: Throwable) {
      loading = false
      setError(error)
   }

   internal fun refresh() {
      if (!canLoad()) {
         return
      }

      // The flag is set before launch, so a second refresh in the meantime sees it and returns.
      onLoadStarted()

      viewModelScope.launch(Dispatchers.IO) {
         try {
            val items = loadItems()
            if (items.isEmpty()) {
               onEmpty()
            } else {
               // toList gives a new list, so later changes to the loaded list do not reach the
               // published state.
               onItemsLoaded(items.toList())
            }
         } catch (t: Throwable) {
            // Any throwable ends the load here, and clearing the flag lets a later refresh run.
            onLoadFailed(t)
         }
      }
   }

   internal abstract suspend fun loadItems(): List<Any>
}
