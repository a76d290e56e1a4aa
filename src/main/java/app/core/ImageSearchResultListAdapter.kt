/*
 * Lays out stock image search results in a flexbox grid, sizing each cell from the image's aspect
 * ratio and the current screen width. getItemViewType reduces the ratio to one of three shape
 * codes, and onCreateViewHolder turns that code into min and max cell dimensions as fractions of
 * screenWidth. onBindViewHolder then fills the holder with its item. Cell sizes and the like
 * listener are fixed when a holder is created, so a later change to either reaches only holders
 * created afterwards.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.miririx.ui.models.StockImage
import kotlin.math.roundToInt

class ImageSearchResultListAdapter(context: Context) : BaseListAdapter<StockImage>() {

    companion object {
        /**
         * Reference edge length used only to classify shape; it never becomes a pixel size.
         */
        private const val MIDDLE_WIDTH = 700

        // View types by the item's orientation
        private const val VERTICAL_RECT = 111
        private const val HORIZONTAL_RECT = 222
        private const val SQUARE_RECT = 333
    }

    /**
     * Handed to each holder in onCreateViewHolder, so it must be set before the first holder is
     * created.
     */
    private var itemLikeListener: ItemLikeListener? = null
    /**
     * Pixel width read at construction and refreshed by updateScreenWidth; every cell dimension is
     * a fraction of it.
     */
    private var screenWidth = context.resources.displayMetrics.widthPixels

    override fun getItemViewType(position: Int): Int {
        if (isLoadingItem(position)) return super.getItemViewType(position)
        val mediaItem = getItem(position)
        val aspectRatio = getAspectRatio(mediaItem)

        // Example: aspect 2.0 gives 700 to 350, so VERTICAL_RECT; aspect 0.5 gives 350 to 700, so
        // HORIZONTAL_RECT. Ratios very near 1 can round both sides to 700 and land on SQUARE_RECT.
        val (height, width) = when {
            aspectRatio > 1 -> MIDDLE_WIDTH to (MIDDLE_WIDTH / aspectRatio).roundToInt()
            aspectRatio < 1 -> (MIDDLE_WIDTH * aspectRatio).roundToInt() to MIDDLE_WIDTH
            else -> MIDDLE_WIDTH to MIDDLE_WIDTH
        }

        return when {
            height > width -> VERTICAL_RECT
            height < width -> HORIZONTAL_RECT
            else -> SQUARE_RECT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItemViewHolder(holder as ImageResultViewHolder, position)
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ImageResultViewHolder {
        val binding = ItemImageBinding.inflate(layoutInflater, parent, false)
        val rootView = binding.root

        when (viewType) {
            VERTICAL_RECT -> {
                // With screenWidth 1080 this gives a cell of 594 by 648 that can grow to 1080 wide
                // and 702 tall.
                val width = 0.55 * screenWidth
                val maxWidth = screenWidth
                val height = 0.6 * screenWidth
                val maxHeight = 0.65 * screenWidth
                applyItemLayoutParams(rootView, width.toInt(), maxWidth, height.toInt(), maxHeight.toInt())
            }
            HORIZONTAL_RECT -> {
                val width = 0.3 * screenWidth
                val maxWidth = 0.6 * screenWidth
                val height = 0.5 * screenWidth
                val maxHeight = 0.6 * screenWidth
                applyItemLayoutParams(rootView, width.toInt(), maxWidth.toInt(), height.toInt(), maxHeight.toInt())
            }
            else -> {
                val width = 0.4 * screenWidth
                val maxWidth = 0.7 * screenWidth
                val height = 0.4 * screenWidth
                val maxHeight = 0.7 * screenWidth
                applyItemLayoutParams(
                    rootView,
                    width.toInt(),
                    maxWidth.toInt(),
                    height.toInt(),
                    maxHeight.toInt()
                )
            }
        }

        return ImageResultViewHolder(binding, itemLikeListener)
    }

    /**
     * Null items and a zero aspect both map to 1, which classifies as SQUARE_RECT.
     */
    fun getAspectRatio(mediaItem: StockImage?): Float {
        if (mediaItem == null) return 1F
        return if (mediaItem.aspect == 0F) 1F else mediaItem.aspect
    }

    fun bindItemViewHolder(viewHolder: ImageResultViewHolder, position: Int) {
        val mediaItem = getItem(position) ?: return
        viewHolder.bind(mediaItem)
    }

    fun setItemLikeListener(listener: ItemLikeListener) {
        itemLikeListener = listener
    }

    fun updateScreenWidth(context: Context) {
        screenWidth = context.resources.displayMetrics.widthPixels
    }

    fun applyItemLayoutParams(
        view: View,
        minWidth: Int,
        maxWidth: Int,
        minHeight: Int,
        maxHeight: Int
    ) {
        (view.layoutParams as FlexboxLayoutManager.LayoutParams).apply {
            // The cast requires the parent to use FlexboxLayoutManager; flexGrow lets the cell
            // stretch to fill its row up to maxWidth, starting from the minimum size.
            flexGrow = 1F
            width = minWidth
            height = minHeight
            this.maxWidth = maxWidth
            this.minWidth = minWidth
            this.minHeight = minHeight
            this.maxHeight = maxHeight
        }
    }
}
