/*
 * Shows a preview video inside a grid cell and swaps its overlay between a still image and a
 * countdown of the time left. Binding an item schedules startPlayback on a main-looper handler
 * after getPlaybackDelay(). startPlayback builds a playback with this holder as its controller and
 * listener. The playback callbacks then toggle the overlay and start or stop a progress runnable
 * that reposts itself. Binding a new item or calling clear cancels any start that is still
 * waiting, and entering checkable mode unbinds the current playback.
 */
package app.core

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.exoplayer2.ui.PlayerView
import com.miririx.consumer.R
import com.miririx.ui.models.Video
import com.miririx.ui.views.CheckableRelativeLayout
import kohii.v1.media.MediaItem

abstract class VideoGridViewHolder(itemView: View) : MediaItemViewHolder(itemView, ImageLoadPriority.LOW),
    Playback.Controller, PlaybackCallback {

    companion object {
        private val TAG = VideoGridViewHolder::class.java.simpleName
    }

    /**
     * Delay in milliseconds between bind and the call to startPlayback; subclasses may override
     * it.
     */
    open fun getPlaybackDelay(): Long = 1500

    /**
     * A VideoItem supplies its own URL; a Video media prefers the preview MP4 and falls back to
     * the thumb MP4; anything else gives null, which makes startPlayback return without playing.
     */
    open fun resolvePreviewUrl(item: CollectionItemLike): String? {
        if (item is VideoItem) {
            return item.getVideoUrl()
        }
        if (item.media is Video) {
            val video = item.media as Video
            val videoAssets = video.videoAssets
            return videoAssets?.previewMp4?.url
                ?: videoAssets?.thumbMp4?.url
        }
        return null
    }

    /**
     * Holds only the delayed start posted by bind, so removeCallbacksAndMessages(null) cancels
     * that start without touching callbacks posted to playerView.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Set in the bind callback and cleared when the playback is removed; null means no playback is
     * attached.
     */
    var playback: Playback? = null

    val playerView: PlayerView = itemView.findViewById(R.id.pv_player)
    /**
     * One shared instance, so removeCallbacks with this same reference can end its self-reposting
     * loop.
     */
    val progressUpdater = createProgressRunnable()

    private val timestampContainer: FrameLayout?

    val timestampView: TextView?

    private var playerManager: MediaPlayer? = null
    fun setPlayerManager(manager: MediaPlayer?) {
        playerManager = manager
    }

    /**
     * The overlay must be inflated before the lookups below; if overlayFrameLayout is null,
     * imageView and both timestamp views stay null.
     */
    init {
        android.view.View.inflate(
            itemView.context,
            R.layout.item_grid_video_overlay,
            playerView.overlayFrameLayout
        )
        imageView = playerView.overlayFrameLayout?.findViewById(R.id.iv_image)
        timestampContainer = playerView.overlayFrameLayout?.findViewById(R.id.fl_timestamp_container)
        timestampView = playerView.overlayFrameLayout?.findViewById(R.id.tv_timestamp)

        // With toggleOnClick off, a tap does not flip the checked state; the listener only reacts
        // to changes in checkable mode.
        if (itemView is CheckableRelativeLayout) {
            itemView.toggleOnClick = false
            itemView.setOnCheckedChangeListener(createCheckedChangeListener())
        }
    }

    fun createCheckedChangeListener(): CheckableRelativeLayout.OnCheckedChangeListener {
        return object : CheckableRelativeLayout.OnCheckedChangeListener {
            override fun onCheckedChanged(view: CheckableView, isChecked: Boolean) {
            }

            override fun onCheckableChanged(view: CheckableView, isCheckable: Boolean) {
                // Entering checkable mode unbinds the playback and shows the still image again.
                if (isCheckable) {
                    playback?.unbind()

                    postOverlayVisibility(false)
                }
            }
        }
    }


    fun createProgressRunnable(): Runnable = object : Runnable {

        override fun run() {
            if (playerView.player == null) {
                return
            }
            val player = playerView.player!!

            // Shows the time remaining, not the time elapsed: for a duration of 95000 and a
            // position of 20000, this gives 75 s and the text "01:15". The coerce keeps the value
            // from going below zero.
            val elapsedTimeSecs =
                (player.duration - player.currentPosition).coerceAtLeast(0) / 1000
            val elapsedMinutes = elapsedTimeSecs / 60
            val elapsedSeconds = elapsedTimeSecs % 60

            timestampView?.text =
                String
                    .format(
                        "%02d:%02d",
                        elapsedMinutes,
                        elapsedSeconds
                    )

            // Runs again every 200 ms until the stop, release or error callback removes it, or
            // until the player is null.
            playerView.postDelayed(this, 200)
        }
    }

    open fun startPlayback(
        itemId: String?,
        videoUrl: String?
    ) {
        // Playback is skipped in checkable mode or when the id or URL is missing; it also does
        // nothing while no player manager is set.
        if ((itemView as? CheckableRelativeLayout)?.isCheckable == true || itemId.isNullOrEmpty() ||
            videoUrl.isNullOrEmpty()
        ) {
            return
        }
        playerManager?.let {
            val builder = PlaybackBuilder(it, MediaItem(Uri.parse(videoUrl)))
            builder.playbackInfo
                .apply { forceAutoplay = true }
                .apply { tag = itemId }
                .apply { volume = .99f }
                .apply { delay = 1 }
                .apply { controller = this@VideoGridViewHolder }
                .apply {
                    // When the playback is removed, this detaches the holder's listener and clears
                    // the field, so a later unbind cannot reach a stale playback.
                    callbacks.add(object : PlaybackCallbackListener {
                        override fun onPlaybackRemoved(playback: Playback) {
                            super.onPlaybackRemoved(playback)
                            playback.removePlaybackListener(this@VideoGridViewHolder)
                            this@VideoGridViewHolder.playback = null
                        }
                    })
                }

            // The playback is stored and the listener added only when this callback runs.
            builder.bind(playerView) { playback ->
                this.playback = playback
                playback.addPlaybackListener(this)
            }
        }
    }

    /**
     * Posted to itemView so the change runs on the UI thread. true hides the image and shows the
     * timestamp; false does the reverse.
     */
    open fun postOverlayVisibility(isVisible: Boolean) {
        itemView.post {
            imageView?.visibility = if (isVisible) View.GONE else View.VISIBLE
            timestampContainer?.visibility = if (isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun onPlaybackStarted(playback: Playback) {
        super.onPlaybackStarted(playback)
        playerView.post(progressUpdater)
        postOverlayVisibility(true)
    }

    /**
     * Stopping rewinds the playback, shows the image again and ends the countdown loop.
     */
    override fun onPlaybackStopped(playback: Playback) {
        super.onPlaybackStopped(playback)
        playback.rewind(false)
        postOverlayVisibility(false)
        playerView.removeCallbacks(progressUpdater)
    }


    override fun onPlaybackReleased(playback: Playback) {
        super.onPlaybackReleased(playback)
        postOverlayVisibility(false)
        playerView.removeCallbacks(progressUpdater)
    }


    /**
     * Unlike stop, release and error, this does not remove the progress runnable.
     */
    override fun onPlaybackPaused(playback: Playback) {
        super.onPlaybackPaused(playback)
        postOverlayVisibility(false)
    }

    override fun onPlaybackError(playback: Playback, exception: Exception) {
        super.onPlaybackError(playback, exception)
        postOverlayVisibility(false)
        playerView.removeCallbacks(progressUpdater)
    }

    override fun onPlaybackSuspended(playback: Playback, reason: Boolean) {
        super.onPlaybackSuspended(playback, reason)
        postOverlayVisibility(false)
    }

    override fun onPlayerStateChanged(
        playback: Playback,
        playbackReady: Boolean,
        playerState: Long,
        reason: Int
    ) {
        // Only a ready state changes the overlay; a not-ready state leaves it as it is.
        if (playbackReady) {
            postOverlayVisibility(true)
        }
    }

    override fun bind(item: CollectionItemLike) {
        super.bind(item)
        // Cancels the start still waiting from a previous item, so a recycled holder begins
        // playback only for the item bound now.
        handler.removeCallbacksAndMessages(null)
        playerView.contentDescription = "video player: " + item.id

        handler.postDelayed({ startPlayback(item.id, resolvePreviewUrl(item)) }, getPlaybackDelay())
    }

    /**
     * Releases the player, detaches it from the view and cancels any pending start.
     */
    override fun clear() {
        super.clear()
        playerView.player?.release()
        playerView.player = null
        handler.removeCallbacksAndMessages(null)
    }

}
