/*
 * Shows a grid of featured collections for one media type and opens a screen when a collection is
 * tapped. Subclasses supply the media type, which tags analytics, and the mapping from a
 * collection to the fragment to open. onViewCreated builds the grid and its listeners, then asks
 * the view model to refresh. The overridden loading, empty, error and data callbacks each hide
 * every state view and then show one. The binding is only usable between onCreateView and
 * onDestroyView.
 */
package app.core

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.consumer.R
import com.miririx.ui.R as UiR
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Collection

internal abstract class MediaCollectionsFragment : BaseListFragment<List<Collection>, RefreshTask>() {

    /**
     * Non-null only from onCreateView until onDestroyView, and requireBinding throws through !!
     * outside that window.
     */
    private var binding: MediaCollectionsBinding? = null
    private val requireBinding
        get() = binding!!

    protected abstract fun getMediaType(): MediaTypeEnum

    /**
     * Assigned in setupRecycler, and both onItemClicked and onDataLoaded depend on that having run
     * first.
     */
    private lateinit var adapter: FeaturedCollectionsAdapter

    override fun getAnalyticsContext(): ScreenAnalyticsContext {
        // Adds this subclass's media type name as the asset type on the shared context.
        return ANALYTICS_CONTEXT.withAssetType(getMediaType().getName())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MediaCollectionsBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The grid and adapter must exist before refresh is requested, so that loaded data has an
        // adapter to go to.
        setupRecycler()
        setupListeners()
        viewModel.refresh()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The cast relies on GridLayoutFactory returning a GridLayoutManager.
        val layoutManager = (requireBinding.contentView.layoutManager as GridLayoutManager)
        // A new manager is built only to read the span count that fits the new configuration; the
        // existing manager is kept and only its span count changes.
        layoutManager.spanCount = (createLayoutManager() as GridLayoutManager).spanCount
    }

    override fun showLoading(show: Boolean) {
        hideStateViews()
        // hideStateViews leaves loadingView alone, so only the show flag decides its visibility.
        ViewVisibilityHelper.setVisible(requireBinding.loadingView, show)
        if (!show)
            // Ends the swipe-to-refresh spinner once loading finishes.
            requireBinding.swipeRefresh.isRefreshing = false
    }

    override fun showEmpty() {
        hideStateViews()
        ViewVisibilityHelper.show(requireBinding.emptyView)
    }

    override fun showError(throwable: Throwable) {
        super.showError(throwable)

        hideStateViews()

        // A NetworkException shows the disconnected view; any other throwable shows the generic
        // error view.
        if (throwable is NetworkException) ViewVisibilityHelper.show(requireBinding.disconnectedView) else ViewVisibilityHelper.show(requireBinding.errorView)
    }

    override fun onDataLoaded(data: List<Collection>) {
        hideStateViews()
        ViewVisibilityHelper.show(requireBinding.contentView)
        adapter.submitList(data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold the destroyed view.
        binding = null
    }

    /**
     * Covers content, error, empty and disconnected views, so after a state callback exactly one
     * of them shows.
     */
    private fun hideStateViews() {
        ViewVisibilityHelper.hide(requireBinding.contentView)
        ViewVisibilityHelper.hide(requireBinding.errorView)
        ViewVisibilityHelper.hide(requireBinding.emptyView)
        ViewVisibilityHelper.hide(requireBinding.disconnectedView)
    }

    private fun setupRecycler() {
        adapter = FeaturedCollectionsAdapter().apply {
            setClickListener(createItemClickListener())
        }

        requireBinding.contentView.layoutManager = createLayoutManager()
        requireBinding.contentView.addItemDecoration(RecyclerSpacingDecoration())
        requireBinding.contentView.addItemDecoration(CollectionEdgeDecoration())
        requireBinding.contentView.requestDisallowInterceptTouchEvent(false)
        requireBinding.contentView.adapter = adapter
    }

    /**
     * The listener passes an adapter position, which is looked up again when the click is handled.
     */
    private fun createItemClickListener(): CategoryClickListener = CategoryClickListener { onItemClicked(it) }

    private fun onItemClicked(position: Int) {
        // A null item at that position is ignored and nothing opens.
        adapter.getItemAt(position)?.let {
            navigateTo(toItemModel(it))
        }
    }

    /**
     * Each subclass decides which fragment a tapped collection opens.
     */
    protected abstract fun toItemModel(it: Collection): Fragment

    private fun setupListeners() {
        // The swipe gesture and both retry buttons end in the same viewModel.refresh call.
        requireBinding.swipeRefresh.setOnRefreshListener {
            refreshCollections()
        }

        ErrorStateHelper.setRetryListener(requireBinding.errorView, createRetryListener())
        ErrorStateHelper.setRetryListener(requireBinding.disconnectedView, createRetryListener())
    }

    private fun createRetryListener(): View.OnClickListener = View.OnClickListener { onRetryClicked(it) }

    private fun onRetryClicked(v: View) {
        refreshCollections()
    }

    private fun refreshCollections() {
        viewModel.refresh()
    }

    /**
     * Passes resource ids, not resolved values: the same margin id for both sides and one
     * span-count id for each phone or tablet orientation, leaving the factory to choose among
     * them.
     */
    private fun createLayoutManager(): RecyclerView.LayoutManager {
        val horizontalMargin = UiR.dimen.margin_none
        val numberOfColumnsPortraitTablet = R.integer.collections_tablet_portrait_span_count
        val numberOfColumnsLandscapeTablet = R.integer.collections_tablet_landscape_span_count
        val numberOfColumnsPortraitPhone = R.integer.collections_phone_portrait_span_count
        val numberOfColumnsLandscapePhone = R.integer.collections_phone_landscape_span_count

        return GridLayoutFactory.getGridLayoutManager(
            requireContext(),
            horizontalMargin,
            horizontalMargin,
            numberOfColumnsPortraitPhone,
            numberOfColumnsLandscapePhone,
            numberOfColumnsPortraitTablet,
            numberOfColumnsLandscapeTablet,
        )
    }

    companion object {

        /**
         * Shared by all subclasses; getAnalyticsContext derives a per-media-type copy from it.
         */
        val ANALYTICS_CONTEXT = ScreenAnalyticsContext(
            screen = AnalyticsScreen.FEATURED_COLLECTIONS,
            behavior = AnalyticsEvent.VIEWED_SCREEN_ON_RESUME
        )
    }
}
