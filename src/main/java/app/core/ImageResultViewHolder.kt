/*
 * Shows a StockImage in the mosaic: the base holder loads the picture at normal priority, and bind
 * then picks the heart icon.
 */
package app.core

import com.miririx.ui.R
import com.miririx.ui.models.StockImage

/**
 * An image of the mosaic grid: its picture (loaded by MediaItemViewHolder) and its heart, filled
 * when the image is in one of the user's collections. A tap on the image or the heart goes to the
 * listener with the holder's position.
 */
class ImageResultViewHolder(
    val binding: ItemImageBinding,
    private val listener: ItemLikeListener?
) : MediaItemViewHolder(binding.root, ImageLoadPriority.NORMAL) {

    init {
        binding.root.setOnClickListener {
            // The position is read at click time, so a recycled holder reports the row it shows
            // now.
            listener?.onItemClick(bindingAdapterPosition)
        }
        binding.ibHeart.setOnClickListener { view ->
            listener?.onHeartClick(bindingAdapterPosition, view)
        }
    }

    fun bind(item: StockImage) {
        super.bind(item)
        // A null flag shows the empty heart.
        binding.ibHeart.setImageResource(if (item.isAddedToCollection == true) R.drawable.ic_heart_filled else R.drawable.ic_heart)
    }
}
