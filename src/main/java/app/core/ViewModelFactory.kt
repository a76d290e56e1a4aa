package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(private val viewModels: Map<Class<*>, @JvmSuppressWildcards Provider<ViewModel>>) :
    ViewModelProvider.Factory {

    // Looks up the injected provider for the requested class; an unknown class fails the cast
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Lookup is by exact class; a superclass or interface key will not match.
        val creator = viewModels[modelClass]
        val model = creator?.get()
        return model as T
    }
}
