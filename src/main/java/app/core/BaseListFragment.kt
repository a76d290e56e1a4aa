/*
 * onViewCreated calls setupObservers, whose first use of viewModel creates it. Each LoadState the
 * view model emits goes to onViewStateChanged, which clears the loading view and calls one show
 * method. Every show method first hides the other state views through hideStateViews, then shows
 * its own view by id; a missing view, or no view at all, is skipped.
 */
package app.core

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.miririx.mvp.R
import javax.inject.Inject

/**
 * A screen that shows what its view model loads, in the view model's LoadState: the loading
 * view while it loads, the content view with the data, the empty view, or the error view. The
 * views are found by the ids content_view, loading_view, empty_view, error_view and
 * disconnected_view; a screen overrides a show method to do more (an adapter footer, a refresh
 * spinner). When the view model pages, a later page loads under the list already shown, so the
 * content stays and no full-screen loading view covers it.
 */
abstract class BaseListFragment<T, VM : BaseViewModel3> : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The injected factory, for a screen that asks for the default one. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    /**
     * Created on first use by createViewModel.
     */
    val viewModel: VM by lazy { createViewModel() }

    abstract fun createViewModel(): VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    /**
     * Observes the view model's state for as long as the view lives.
     */
    open fun setupObservers() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not add a second one.
        viewModel.viewState().observe(viewLifecycleOwner) { onViewStateChanged(it) }
    }

    @Suppress("UNCHECKED_CAST")
    open fun onViewStateChanged(viewState: LoadState<Any?>) {
        when (viewState) {
            is LoadState.Loading -> showLoading(true)
            is LoadState.Success -> {
                showLoading(false)
                // The cast is unchecked, so data of another type fails only where it is used as T.
                onDataLoaded(viewState.data as T)
            }
            is LoadState.Empty -> {
                showLoading(false)
                showEmpty()
            }
            is LoadState.Failure -> {
                showLoading(false)
                showError(viewState.error)
            }
        }
    }

    open fun showLoading(isLoading: Boolean) {
        val paging = getPagingViewModel()
        // Example: while page 2 loads, the list stays and no loading view appears; for page 1 the
        // state views and content are hidden and the loading view is shown.
        if (isLoading && paging != null && !paging.isFirstPage()) return
        if (isLoading) hideStateViews(hideContent = true)
        // With false, which every non-loading state passes, this hides the loading view before
        // that state's own show method runs.
        stateView(R.id.loading_view)?.let { ViewVisibilityHelper.setVisible(it, isLoading) }
    }

    open fun showEmpty() {
        hideStateViews(hideContent = true)
        stateView(R.id.empty_view)?.let { ViewVisibilityHelper.show(it) }
    }

    open fun showError(throwable: Throwable) {
        hideStateViews(hideContent = true)
        stateView(R.id.error_view)?.let { ViewVisibilityHelper.show(it) }
    }

    open fun onDataLoaded(data: T) {
        hideStateViews(hideContent = false)
        stateView(R.id.content_view)?.let { ViewVisibilityHelper.show(it) }
    }

    /**
     * The view model as a pager, when it pages.
     */
    open fun getPagingViewModel(): PagingViewModel? = viewModel as? PagingViewModel

    open fun createScrollListener(layoutManager: LinearLayoutManager): PaginationScrollListener =
        PaginationScrollListener(layoutManager) { getPagingViewModel() }

    private fun hideStateViews(hideContent: Boolean) {
        val ids = listOf(R.id.empty_view, R.id.error_view, R.id.disconnected_view) +
            if (hideContent) listOf(R.id.content_view) else emptyList()
        ids.forEach { id -> stateView(id)?.let { ViewVisibilityHelper.hide(it) } }
    }

    private fun stateView(id: Int): View? = view?.findViewById(id)
}
