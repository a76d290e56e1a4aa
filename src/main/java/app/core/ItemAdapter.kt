/*
 * Holds its own copy of the media list and shows each entry as an ImageView inflated from
 * item_similar_image, with the thumbnail loaded by Glide. setItems replaces the whole list and
 * redraws every row. Taps go to the one listener set through setOnItemClickListener.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.miririx.consumer.R
import com.miririx.ui.models.Media2
import com.miririx.ui.models.StockImage
import com.miririx.ui.models.Video

/**
 * A strip of media thumbnails (similar, same-model or related media); a tap reports the item's
 * position.
 */
class ItemAdapter : RecyclerView.Adapter<ItemAdapter.ThumbnailHolder>() {
    private val items = ArrayList<Media2>()
    private var listener: OnItemClickListener? = null

    fun setItems(media: List<Media2>) {
        items.clear()
        items.addAll(media)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailHolder =
        ThumbnailHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_similar_image, parent, false) as ImageView)

    override fun onBindViewHolder(holder: ThumbnailHolder, position: Int) {
        // Stock images use their preview url and videos the url of their thumbnail JPEG; any other
        // Media2, or a video with no assets or no thumbnail, gives a null url.
        val url = when (val media = items[position]) {
            is StockImage -> media.previewUrl
            is Video -> media.videoAssets?.thumbJpg?.url
            else -> null
        }
        Glide.with(holder.image).load(url).into(holder.image)
        holder.image.setOnClickListener {
            // Read at tap time, not captured at bind, so the reported position follows later
            // moves; NO_POSITION reports nothing.
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) listener?.onItemClick(at)
        }
    }

    class ThumbnailHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
