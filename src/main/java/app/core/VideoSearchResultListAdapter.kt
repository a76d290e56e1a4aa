/*
 * Turns each loaded video into a row with a heart. The listener and the player go to holders as
 * they are created, and recycled holders are cleared.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miririx.consumer.R
import com.miririx.ui.models.Video

/**
 * The footage grid: each video shows its thumbnail, plays its preview inline through the media
 * player (when one is set) and has a heart. Taps go to the item listener.
 */
class VideoSearchResultListAdapter : BaseListAdapter<Video>() {

    private var itemLikeListener: ItemLikeListener? = null
    /**
     * Set both this and the listener before the list first creates holders, because holders
     * already created keep what they were given.
     */
    private var mediaPlayer: MediaPlayer? = null

    /** Holders get the listener when they are created. */
    fun setItemLikeListener(listener: ItemLikeListener) {
        itemLikeListener = listener
    }

    /** Holders get the player when they are created; without one, videos only show thumbnails. */
    fun setMediaPlayer(player: MediaPlayer?) {
        mediaPlayer = player
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_grid_video_like, parent, false)
        return HeartViewHolder(view, itemLikeListener).apply {
            setPlayerManager(mediaPlayer)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem can give null for a position, and then the holder is left as it was. The cast
        // holds because onCreateViewHolder only makes HeartViewHolder.
        val item = getItem(position) ?: return
        (holder as HeartViewHolder).bind(item)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? MediaItemViewHolder)?.clear()
    }
}
