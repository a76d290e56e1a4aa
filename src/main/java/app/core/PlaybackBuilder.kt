/*
 * Collects the options in playbackInfo; bind then makes a Playback that shares that same Options
 * object and passes it to MediaPlayer.activate. Because the object is shared, options changed
 * after bind are seen by the playback.
 */
package app.core

import com.google.android.exoplayer2.ui.PlayerView
import kohii.v1.media.Media

/**
 * Sets up the playback of one media item on a MediaPlayer: its options (playbackInfo) are set
 * first, then bind puts it on a PlayerView.
 */
class PlaybackBuilder(private val mediaPlayer: MediaPlayer, private val media: Media) {

    class Options {
        var tag: Any? = null
        /** Milliseconds between binding and the start. */
        var delay: Int = 0
        var volume: Float = 1f
        /** Start as soon as bound; otherwise the media is only prepared. */
        var forceAutoplay: Boolean = false
        var controller: Playback.Controller? = null
        /**
         * A set, so the same listener added twice counts once.
         */
        val callbacks: MutableSet<PlaybackCallbackListener> = mutableSetOf()
    }

    val playbackInfo = Options()

    /**
     * Binds the media to the view (replacing the playback active before it) and hands the new
     * playback to onBound before it starts.
     */
    fun bind(playerView: PlayerView, onBound: (Playback) -> Unit): Playback {
        val playback = Playback(mediaPlayer, playerView, media, playbackInfo)
        // If onBound throws, activate is never reached and the playback stays inactive.
        onBound(playback)
        mediaPlayer.activate(playback)
        return playback
    }
}
