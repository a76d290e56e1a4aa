/*
 * Shows image search results in a flexbox grid and routes taps to the detail viewer or the
 * collection chooser. The layout manager it creates must be Flexbox, because the adapter sizes
 * cells through Flexbox layout params. On rotation, the new screen width is pushed into the
 * adapter.
 */
package app.core

import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.miririx.consumer.models.MediaDetailsItem
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.StockImage

open class ImageSearchResultsFragment : MediaGridFragment<ImageGridViewModel, StockImage>() {

    override fun getMediaType(): MediaTypeEnum = MediaTypeEnum.IMAGE

    override fun createViewModel(): ImageGridViewModel {
        // Scoped to the activity, so fragments of the same activity share this view model
        // instance.
        return ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(ImageGridViewModel::class.java)
    }

    override fun createAdapter(itemLikeListener: ItemLikeListener): BaseListAdapter<StockImage> {
        return ImageSearchResultListAdapter(requireContext()).apply {
            setItemLikeListener(createItemLikeListener())
        }
    }

    override fun bindItem(position: Int, mediaItems: List<String>) {
        // Each id becomes an image details entry; the viewer opens at the tapped position within
        // the whole list.
        val mappedItems = mediaItems.map { id ->
            MediaDetailsItem(id, MediaTypeEnum.IMAGE)
        }
        navigateTo(
            MediaDetailsContainerFragment.newInstance(
                mediaItems = mappedItems,
                fromIndex = position,
                shouldRecordActivity = true
            )
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only holders created after this call use the new width.
        val adapter = adapter as ImageSearchResultListAdapter
        adapter.updateScreenWidth(requireContext())
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return FlexboxLayoutManager(requireContext())
    }

    override fun createItemLikeListener(): ItemLikeListener {
        return object : ItemLikeListener {
            override fun onItemClick(index: Int) {
                this@ImageSearchResultsFragment.onItemClicked(index)
            }

            override fun onHeartClick(index: Int, view: View) {
                // A missing item or id ends the tap without showing the chooser; otherwise the
                // chooser is anchored to the tapped heart view.
                val item = adapter.getItemAt(index) as StockImage?
                val id = item?.id ?: return
                CollectionChooser.CollectionMenuHelper.onAddToCollectionClicked(this@ImageSearchResultsFragment, id, view)
            }
        }
    }
}
