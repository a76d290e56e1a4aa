/*
 * Shows Media2 items as preview thumbnails, using one cell layout for both images and videos. The
 * click listener is looked up when the tap happens, so it can be set or cleared at any time. Each
 * tap passes the holder's current adapter position, which is NO_POSITION (-1) if the item has just
 * been removed.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.miririx.consumer.R
import com.miririx.ui.models.Media2
import com.miririx.ui.models.StockImage
import com.miririx.ui.models.Video

/**
 * Recently viewed or licensed images or videos in the recent activity row, as preview thumbnails;
 * a tap reports the position.
 */
class RecentMediaListAdapter : BaseListAdapter<Media2>() {

    private var clickListener: CategoryClickListener? = null

    fun setItemClickListener(listener: CategoryClickListener?) {
        clickListener = listener
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RecentMediaHolder(layoutInflater.inflate(R.layout.item_grid_image, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position without an item leaves the holder showing its earlier content.
        getItemAt(position)?.let { (holder as RecentMediaHolder).bind(it) }
    }

    private inner class RecentMediaHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val preview = view.findViewById<ImageView>(R.id.iv_image)

        init {
            // The tap reports only a position, so the receiver looks the item up itself.
            view.setOnClickListener { clickListener?.onCategoryClicked(bindingAdapterPosition) }
        }

        fun bind(media: Media2) {
            // Only StockImage and Video have a preview URL; any other Media2 gives a null URL.
            val url = when (media) {
                is StockImage -> media.previewUrl
                is Video -> media.getPreviewUrl()
                else -> null
            }
            // Glide is still called with a null URL, so the earlier request on this recycled view
            // is replaced and its old thumbnail is not kept.
            Glide.with(preview).load(url).into(preview)
        }
    }
}
