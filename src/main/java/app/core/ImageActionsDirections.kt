/*
 * Extends the shared media search screen for images: the base class asks it for the view model,
 * adapter, layout manager and detail navigation. Each companion builder fills the arguments the
 * view model later restores. Every instance must be made through one of those builders, since
 * createViewModel reads the arguments and requireArguments throws IllegalStateException when there
 * are none.
 */
package app.core

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.miririx.consumer.models.MediaDetailsItem
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Contributor
import com.miririx.ui.models.ImageFilterOptions
import com.miririx.ui.models.StockImage

/**
 * The image search results screen: the images found for its arguments (a phrase, a picture
 * searched by, or fixed filters with a title: a category, a contributor, a model), in a flexbox
 * grid; the filters open the image filter sheet.
 */
open class ImageActionsDirections : BaseMediaSearchFragment<BaseImageSearchViewModel, StockImage>() {

    override fun getScreenMediaType(): MediaTypeEnum = MediaTypeEnum.IMAGE

    /**
     * The view model searches what the arguments ask for.
     */
    override fun createViewModel(): BaseImageSearchViewModel =
        ViewModelProvider(this, viewModelFactory).get(BaseImageSearchViewModel::class.java).apply {
            // ViewModelProvider hands back the same view model for this fragment after recreation,
            // and the arguments are read into it again each time this runs.
            restoreFromBundle(requireArguments())
        }

    override fun startNewSearch() {
        // Filter options that are missing or not ImageFilterOptions open the sheet with default
        // options.
        navigateTo(ImageFilterFragment.newInstance(viewModel.filterOptions as? ImageFilterOptions ?: ImageFilterOptions()))
    }

    override fun createMediaAdapter(itemLikeListener: ItemLikeListener): BaseListAdapter<StockImage> =
        ImageSearchResultListAdapter(requireContext()).apply { setItemLikeListener(itemLikeListener) }

    /**
     * Flexbox wraps items into rows as their widths allow rather than using a fixed column count.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager = FlexboxLayoutManager(requireContext())

    override fun openMediaDetails(position: Int, mediaItems: List<*>?) {
        // A null list opens with no items. Every entry is cast to CollectionItemLike and keeps its
        // index even without an id, so position still points at the tapped image.
        val items = mediaItems.orEmpty().map { MediaDetailsItem((it as CollectionItemLike).id ?: "", MediaTypeEnum.IMAGE) }
        navigateTo(MediaDetailsContainerFragment.newInstance(items, position, true))
    }

    companion object {
        fun create(
            query: String?, filterOptions: ImageFilterOptions?, imageSource: ImageSource?, imagePath: String?,
            showResultCount: Boolean, title: String?, shouldRecordActivity: Boolean = false,
        ): ImageActionsDirections = ImageActionsDirections().apply {
            arguments = buildArguments(query, filterOptions, imageSource, imagePath, showResultCount, title, shouldRecordActivity)
        }

        /**
         * No query, picture or result count; only filters, a title and the recording flag.
         */
        fun newInstance(filterOptions: ImageFilterOptions?, shouldRecordActivity: Boolean, title: String?): ImageActionsDirections =
            create(null, filterOptions, null, null, false, title, shouldRecordActivity)

        fun forKeyword(keyword: String): ImageActionsDirections =
            ImageActionsDirections().apply { arguments = createKeywordArguments(keyword) }

        fun forContributor(context: Context, contributor: Contributor?): ImageActionsDirections =
            ImageActionsDirections().apply { arguments = createContributorArguments(context, contributor, MediaTypeEnum.IMAGE) }

        /**
         * The images with the same model as this one.
         */
        fun forShare(context: Context, image: StockImage): ImageActionsDirections =
            ImageActionsDirections().apply { arguments = createModelArguments(context, image) }
    }
}
