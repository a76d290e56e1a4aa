/*
 * Shows video search results as a grid inside the shared media search screen, and supplies only
 * what differs for videos: the media type, the adapter, the grid sizing and where taps lead. Every
 * instance is made through the companion, which fills the arguments bundle. createViewModel later
 * reads that same bundle back into the view model, so the two must agree on its keys. The filter
 * button reopens the sheet with the current filters, and a tap on a result opens the details pager
 * over the whole loaded list.
 */
package app.core

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.miririx.consumer.R
import com.miririx.consumer.models.MediaDetailsItem
import com.miririx.ui.R as UiR
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Contributor
import com.miririx.ui.models.Video
import com.miririx.ui.models.VideoFilterOptions

/**
 * The video search results screen: the clips found for its arguments (a phrase, a picture
 * searched by, or fixed filters with a title: a category, a contributor, a model), in a grid; the
 * filters open the video filter sheet.
 */
open class VideoFilterBuilder : BaseMediaSearchFragment<MediaSearchViewModel, Video>() {

    override fun getScreenMediaType(): MediaTypeEnum = MediaTypeEnum.VIDEO

    /**
     * The view model searches what the arguments ask for.
     */
    override fun createViewModel(): MediaSearchViewModel =
        ViewModelProvider(this, viewModelFactory).get(MediaSearchViewModel::class.java).apply {
            // apply runs on whatever get returns, so a view model kept across a configuration
            // change is restored from the arguments again each time this is called.
            // requireArguments throws when the fragment was built without the companion.
            restoreFromBundle(requireArguments())
        }

    override fun startNewSearch() {
        // A view model with no filters, or with filters of another kind, opens the sheet with
        // default video filters instead.
        navigateTo(VideoFilterFragment.newInstance(viewModel.filterOptions as? VideoFilterOptions ?: VideoFilterOptions()))
    }

    override fun createMediaAdapter(itemLikeListener: ItemLikeListener): BaseListAdapter<Video> =
        VideoSearchResultListAdapter().apply { setItemLikeListener(itemLikeListener) }

    override fun createLayoutManager(): RecyclerView.LayoutManager =
        GridLayoutFactory.getGridLayoutManager(
            context,
            UiR.dimen.padding_small_2,
            UiR.dimen.padding_small_2,
            R.integer.search_results_phone_portrait_span_count,
            R.integer.search_results_phone_landscape_span_count,
            R.integer.search_results_tablet_portrait_span_count,
            R.integer.search_results_tablet_landscape_span_count,
        )

    override fun openMediaDetails(position: Int, mediaItems: List<*>?) {
        // A missing list gives an empty pager. An item with no id gets an empty id, and an item
        // that is not CollectionItemLike throws ClassCastException.
        val items = mediaItems.orEmpty().map { MediaDetailsItem((it as CollectionItemLike).id ?: "", MediaTypeEnum.VIDEO) }
        navigateTo(MediaDetailsContainerFragment.newInstance(items, position, true))
    }

    companion object {
        fun create(
            query: String?, filterOptions: VideoFilterOptions?, imageSource: ImageSource?, imagePath: String?,
            showResultCount: Boolean, title: String?, shouldRecordActivity: Boolean = false,
        ): VideoFilterBuilder = VideoFilterBuilder().apply {
            arguments = buildArguments(query, filterOptions, imageSource, imagePath, showResultCount, title, shouldRecordActivity)
        }

        fun newInstance(filterOptions: VideoFilterOptions?, shouldRecordActivity: Boolean, title: String?): VideoFilterBuilder =
            create(null, filterOptions, null, null, false, title, shouldRecordActivity)

        fun forKeyword(keyword: String): VideoFilterBuilder =
            VideoFilterBuilder().apply { arguments = createKeywordArguments(keyword) }

        fun forContributor(context: Context, contributor: Contributor?): VideoFilterBuilder =
            VideoFilterBuilder().apply { arguments = createContributorArguments(context, contributor, MediaTypeEnum.VIDEO) }
    }
}
