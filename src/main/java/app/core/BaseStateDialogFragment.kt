/*
 * The dialog binds itself to its view model's single LiveData of LoadState once its view exists.
 * Each state shows or hides the loading view. A Success is handed to onDataLoaded and a Failure to
 * onError, both no-ops until overridden. The view model is built lazily through createViewModel
 * the first time presenter is read.
 */
package app.core

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.mvp.R
import javax.inject.Inject

/**
 * A dialog screen driven by its view model's LoadState: its loading view (loading_view) shows
 * while the view model loads; loaded data and errors go to onDataLoaded and onError.
 */
abstract class BaseStateDialogFragment<T, VM : BaseViewModel3> : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: AnalyticsManager

    /**
     * Created on first use by createViewModel.
     */
    val presenter: VM by lazy { createViewModel() }

    open val analyticsContext: ScreenAnalyticsContext?
        get() = null

    abstract fun createViewModel(): VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts here because it is tied to viewLifecycleOwner, which exists only once
        // the view has been created; it stops when the view is destroyed.
        onStartObserving()
    }

    /**
     * Starts observing the view model for as long as the view lives.
     */
    @Suppress("UNCHECKED_CAST")
    open fun onStartObserving() {
        // viewState holds LoadState<Any?> and this cast is unchecked, so the subclass's T has to
        // match the data its view model passes to setSuccess.
        presenter.viewState().observe(viewLifecycleOwner) { onViewStateChanged(it as LoadState<T>) }
    }

    open fun onViewStateChanged(viewState: LoadState<T>) {
        // The loading view is hidden as soon as any other state arrives, including Empty, which
        // reaches neither hook.
        showLoading(viewState is LoadState.Loading)
        when (viewState) {
            is LoadState.Success -> onDataLoaded(viewState.data)
            is LoadState.Failure -> onError(viewState.error)
            else -> Unit
        }
    }

    open fun showLoading(isLoading: Boolean) {
        // This does nothing when there is no view yet or the layout has no loading_view.
        view?.findViewById<View>(R.id.loading_view)?.let { ViewVisibilityHelper.setVisible(it, isLoading) }
    }

    open fun onDataLoaded(data: T) {
    }

    open fun onError(throwable: Throwable) {
    }
}
