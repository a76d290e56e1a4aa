package app.core

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

abstract class MvvmBottomSheet<Model, VM : BaseViewModel3> :
    BottomSheetDialogFragment(),
    Injectable,
    ToolbarOwner,
    TrackedScreen {

    override var toolbarConfig: ToolbarConfig? = null
    lateinit var viewModel: BaseViewModel3

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun D1() {
        super.D1()
        setupDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScreen(analyticsManager, view, savedInstanceState)
        viewModel = createViewModel()

        observeViewState()
        initToolbar()
    }

    override fun initToolbar() {
        super<ToolbarOwner>.initToolbar()
    }

    abstract fun createViewModel(): BaseViewModel3

    override fun getToolbar(): Toolbar {
        return super<ToolbarOwner>.getToolbar()
    }

    open fun observeViewState() {
        viewModel.viewState().observe(M()) { viewState ->
            onViewStateObserved(viewState)
        }
    }

    abstract fun bindData(data: Any?)

    override fun setupDialog() {
        super<TrackedScreen>.setupDialog()
    }

    open fun onDataLoaded(data: Any?) {
        setLoading(false)
        bindData(data)
    }

    override fun setupScreen(
        analyticsManager: ScreenTracker,
        view: View,
        savedInstanceState: Bundle?
    ) {
        super<TrackedScreen>.setupScreen(analyticsManager, view, savedInstanceState)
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

    override fun setToolbar(toolbar: Toolbar?) {
        super<ToolbarOwner>.setToolbar(toolbar)
    }

    open fun onError(throwable: Throwable) {
        setLoading(false)
    }

    override fun setMenu(actionBar: ActionBarHost) {
        super<ToolbarOwner>.setMenu(actionBar)
    }
}
