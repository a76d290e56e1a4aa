/*
 * Discover page built on BaseListFragment: the base supplies viewModel from createViewModel and
 * calls showLoading, showError and onDataLoaded, which this class extends to drive the
 * pull-to-refresh, the disconnected view and the adapter. Loading starts only when the view model
 * has no state yet, and a pull or a retry on either state view loads again. A tapped card goes
 * through navigateTo, to an image or a video page chosen by the collection's media type.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.consumer.R
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Collection

/**
 * Home's Discover page: the directors' choices, loaded once and again on a pull or a retry; a
 * tapped card opens that collection's items, by its media type.
 */
class GridFragment : BaseListFragment<List<Collection>, DirectorsChoicesLoader>() {

    /**
     * Created with the fragment, not its view, so it keeps its list across a recreated view. A
     * position whose getItemAt returns null is ignored.
     */
    private val adapter = FeaturedCollectionsAdapter().apply {
        setClickListener { position -> getItemAt(position)?.let { openCollection(it) } }
    }

    override fun createViewModel(): DirectorsChoicesLoader =
        ViewModelProvider(this, viewModelFactory)[DirectorsChoicesLoader::class.java]

    /**
     * DISCOVER is reported with the on-resume behaviour, not when the view is created.
     */
    override fun getAnalyticsContext() = ScreenAnalyticsContext(AnalyticsScreen.DISCOVER, null, AnalyticsEvent.VIEWED_SCREEN_ON_RESUME)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_discover, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.content_view).apply {
            // The span count comes from an integer resource, so it can change with the
            // configuration.
            layoutManager = GridLayoutManager(context, resources.getInteger(R.integer.collections_phone_portrait_span_count))
            addItemDecoration(RecyclerSpacingDecoration())
            adapter = this@GridFragment.adapter
        }
        // A pull, and a retry on either state view below, both call the same load.
        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener { viewModel.load() }
        val retry = View.OnClickListener { viewModel.load() }
        ErrorStateHelper.setRetryListener(view.findViewById(R.id.error_view), retry)
        ErrorStateHelper.setRetryListener(view.findViewById(R.id.disconnected_view), retry)
        // The view model outlives the view, so a recreated view shows what was loaded.
        if (viewModel.viewState().value == null) viewModel.load()
    }

    /**
     * The pull spinner is cleared whenever loading ends, with data or with an error.
     */
    override fun showLoading(isLoading: Boolean) {
        super.showLoading(isLoading)
        if (!isLoading) view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.isRefreshing = false
    }

    override fun showError(throwable: Throwable) {
        super.showError(throwable)
        // After the base shows its error, a NetworkException swaps the general error view for the
        // disconnected view.
        if (throwable is NetworkException) {
            view?.findViewById<View>(R.id.error_view)?.let { ViewVisibilityHelper.hide(it) }
            view?.findViewById<View>(R.id.disconnected_view)?.let { ViewVisibilityHelper.show(it) }
        }
    }

    override fun onDataLoaded(data: List<Collection>) {
        super.onDataLoaded(data)
        // The adapter gets the list after the base has handled it.
        adapter.submitList(data)
    }

    /**
     * Only IMAGE opens FeaturedImagesFragment; every other media type opens
     * VideoCollectionFragment.
     */
    private fun openCollection(collection: Collection) = navigateTo(
        if (collection.mediaType == MediaTypeEnum.IMAGE) FeaturedImagesFragment.newInstance(collection)
        else VideoCollectionFragment.newInstance(collection)
    )
}
