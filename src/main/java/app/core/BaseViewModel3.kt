/*
 * A single LiveData of LoadState holds the screen's state. Every setter writes it through publish,
 * so observers see whichever state was set last.
 */
package app.core

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A view model whose screen shows one LoadState at a time: loading, the loaded data, nothing to
 * show, or the error. The setters may be called from any thread.
 */
abstract class BaseViewModel3 : ViewModel() {

    private val state = MutableLiveData<LoadState<Any?>>()

    fun viewState(): LiveData<LoadState<Any?>> = state

    open fun setLoading() = publish(LoadState.Loading)

    open fun setSuccess(data: Any?) = publish(LoadState.Success(data))

    open fun setEmpty() = publish(LoadState.Empty)

    open fun setError(error: Throwable) = publish(LoadState.Failure(error))

    /**
     * Off the main thread the value is posted, so it arrives on the main thread, and of several
     * posted before it runs only the last is seen.
     */
    private fun publish(value: LoadState<Any?>) {
        // setValue may only be called on the main thread, so other threads use postValue. On the
        // main thread the value is set at once, and observers see each change in order.
        if (Looper.myLooper() == Looper.getMainLooper()) state.value = value else state.postValue(value)
    }
}
