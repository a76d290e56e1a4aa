/*
 * render writes with setValue, so it must run on the main thread, and every active observer of
 * loadState gets the new state.
 */
package app.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Kept in the activity's store: a dialog renders its load state here, so the screens of the same
 * activity can follow it.
 */
class LoadStateViewModel : ViewModel() {

    val loadState = MutableLiveData<LoadState<*>>()

    fun render(state: LoadState<*>) {
        loadState.value = state
    }
}
