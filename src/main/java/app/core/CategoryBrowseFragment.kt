/*
 * Shows a list of categories for one media type and opens a filtered search when a category is
 * tapped. newInstance stores the media type in the arguments bundle, and the mediaType getter
 * reads it back on each use, so the fragment must be created through newInstance. onCreateView
 * inflates the binding, and onViewCreated builds the adapter and then asks the view model to load.
 * The base class's state callbacks then switch which of the content, empty and error views is
 * visible. The binding exists only between onCreateView and onDestroyView.
 */
package app.core

import androidx.appcompat.app.ActionBar
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.CategoryMediaData
import com.miririx.ui.models.ImageFilterOptions
import com.miririx.ui.models.VideoFilterOptions

internal open class CategoryBrowseFragment : BaseListFragment<List<CategoryMediaData>, CategoryBrowseViewModel>() {

    companion object Factory {
        /**
         * Built on first access and then shared by every instance of this fragment, because it
         * lives in the companion object.
         */
        private val analyticsLazy = lazy { createAnalyticsContext() }
        fun getAnalyticsContext(): ScreenAnalyticsContext = analyticsLazy.value

        private fun createAnalyticsContext() = ScreenAnalyticsContext(AnalyticsScreen.CATEGORIES)

        fun newInstance(mediaType: MediaTypeEnum): CategoryBrowseFragment {
            return CategoryBrowseFragment().apply {
                // The key must match the one read by the mediaType getter; a missing entry makes
                // that getter throw.
                arguments = Bundle().apply { putSerializable("ARG_CATEGORY_TYPE", mediaType) }
            }
        }
    }

    override fun getAnalyticsContext(): ScreenAnalyticsContext = CategoryBrowseFragment.getAnalyticsContext()

    /**
     * Set to null in onDestroyView so the view hierarchy is not held after the view is gone.
     */
    private var binding: CategoryBrowseBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CategoryBrowseBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        // setupRecycler runs first so categoryAdapter is initialised before onDataLoaded submits a
        // list to it.
        viewModel.load(requireContext(), mediaType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun createViewModel(): CategoryBrowseViewModel =
        ViewModelProvider(this, viewModelFactory).get(CategoryBrowseViewModel::class.java)

    override fun showLoading(isLoading: Boolean) {
        // Hides the content, empty and error views but not loadingView, whose visibility is then
        // set from isLoading alone.
        hideStateViews()
        ViewVisibilityHelper.setVisible(getBinding().loadingView, isLoading)
    }

    override fun showEmpty() {
        hideStateViews()
        ViewVisibilityHelper.show(getBinding().emptyView)
    }

    override fun showError(throwable: Throwable) {
        super.showError(throwable)
        hideStateViews()
        ViewVisibilityHelper.show(getBinding().errorView)
    }

    override fun onDataLoaded(data: List<CategoryMediaData>) {
        hideStateViews()
        ViewVisibilityHelper.show(getBinding().contentView)
        categoryAdapter.submitList(data)
    }

    override fun configureActionBar(actionBar: ActionBar) {
        actionBar.setTitle(viewModel.getTitle(mediaType))
        actionBar.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Throws IllegalStateException if called before onCreateView or after onDestroyView.
     */
    private fun getBinding(): CategoryBrowseBinding = checkNotNull(binding)

    private lateinit var categoryAdapter: CategoriesAdapter

    /**
     * Re-read from the arguments on every access. API 33 and above uses the typed getSerializable
     * overload, older versions use the untyped one with a safe cast, and a null from either fails
     * checkNotNull.
     */
    private val mediaType: MediaTypeEnum
        get() =
            requireArguments()
                .let { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable("ARG_CATEGORY_TYPE", MediaTypeEnum::class.java) else it.getSerializable("ARG_CATEGORY_TYPE") as? MediaTypeEnum }
                .let { checkNotNull(it) }

    private fun setupRecycler() {
        categoryAdapter = CategoriesAdapter()
        categoryAdapter.setOnItemClickListener(categoryClickListener())
        getBinding().contentView.layoutManager = LinearLayoutManager(requireContext())
        getBinding().contentView.adapter = categoryAdapter
    }

    private fun hideStateViews() {
        ViewVisibilityHelper.hide(getBinding().contentView)
        ViewVisibilityHelper.hide(getBinding().emptyView)
        ViewVisibilityHelper.hide(getBinding().errorView)
    }

    /**
     * Each tap looks up the item by position and returns early when the adapter has none there; an
     * item with a null category throws in the checkNotNull calls below.
     */
    private fun categoryClickListener() = CategoryClickListener { position ->
        val selected = categoryAdapter.getItemAt(position) ?: return@CategoryClickListener
        val title = selected.name
        // Only IMAGE gets image filters, and every other media type falls through to the video
        // branch. Both branches filter to the single tapped category and use its name as the
        // title.
        val direction: BaseMediaSearchFragment<*, *> = if (mediaType == MediaTypeEnum.IMAGE) {
            ImageActionsDirections.create(
                null,
                ImageFilterOptions().apply { categories = listOf(checkNotNull(selected.category)) },
                null,
                null,
                false,
                title,
            )
        } else {
            VideoFilterBuilder.create(
                null,
                VideoFilterOptions().apply { categories = listOf(checkNotNull(selected.category)) },
                null,
                null,
                false,
                title,
            )
        }
        navigateTo(direction)
    }

}
