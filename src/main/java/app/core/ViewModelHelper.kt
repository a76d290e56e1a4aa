/*
 * Returns the view model kept in the owner's store for that class, so later calls, with any
 * factory, get the same instance while the store lives.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The owner's view model of the given class, made by the factory on first request.
 */
object ViewModelHelper {
    fun <T : ViewModel> create(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, modelClass: Class<T>): T =
        ViewModelProvider(owner, factory)[modelClass]
}
