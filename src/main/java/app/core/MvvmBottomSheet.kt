/*
 * Base bottom sheet that gets a view model and renders its stream of LoadState values.
 * onViewCreated calls initViews, then createViewModel, then observeViewState. That order matters
 * because observing needs viewModel to be assigned. Subclasses supply createViewModel and
 * bindData, and may override setLoading and onError.
 */
package app.core

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

abstract class MvvmBottomSheet<Model, VM : BaseViewModel3> :
    BottomSheetDialogFragment(),
    FragmentInitializer {

    lateinit var viewModel: BaseViewModel3

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onStart() {
        super.onStart()
        // initFragment runs on every onStart, not only the first time.
        initFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(analyticsManager, view, savedInstanceState)
        // Must be set before observeViewState, which reads the lateinit viewModel.
        viewModel = createViewModel()

        observeViewState()
    }

    abstract fun createViewModel(): BaseViewModel3

    open fun observeViewState() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. The cast cannot
        // check Model, so a wrong data type only fails later, in bindData.
        viewModel.viewState().observe(viewLifecycleOwner) { viewState ->
            @Suppress("UNCHECKED_CAST")
            onViewStateObserved(viewState as LoadState<Model>)
        }
    }

    abstract fun bindData(data: Model)

    open fun onDataLoaded(data: Model) {
        setLoading(false)
        bindData(data)
    }

    fun onViewStateObserved(viewState: LoadState<Model>) {
        when (viewState) {
            is LoadState.Loading -> {
                setLoading(true)
            }

            is LoadState.Failure -> {
                onError(viewState.error)
            }

            is LoadState.Success -> {
                onDataLoaded(viewState.data)
            }

            else -> Unit
        }
    }

    open fun setLoading(isLoading: Boolean) {}

    open fun onError(throwable: Throwable) {
        // The default only clears the loading state; subclasses show the error themselves.
        setLoading(false)
    }
}
