/*
 * Ties a media item and its options to the PlayerView it was bound with. It forwards unbind and
 * rewind to the owning MediaPlayer, passing itself so the player knows which playback to act on.
 * Listeners are kept in a set that the player can read when it reports events.
 */
package app.core

import com.google.android.exoplayer2.ui.PlayerView
import kohii.v1.media.Media

/**
 * One media item bound to one PlayerView of a MediaPlayer. While it is the player's active
 * playback the shared ExoPlayer renders into its view; its listeners hear what the player does.
 */
class Playback internal constructor(
    private val mediaPlayer: MediaPlayer,
    val playerView: PlayerView,
    val media: Media,
    val options: PlaybackBuilder.Options
) {
    /** What takes charge of starting and pausing a playback (set in its options). */
    interface Controller

    /**
     * A set, so adding the same listener twice still reports to it once. It is internal so that
     * MediaPlayer can walk it.
     */
    internal val listeners = mutableSetOf<PlaybackCallback>()

    /**
     * Read from the options each time, so a tag set later shows here.
     */
    val tag: Any? get() = options.tag

    fun addPlaybackListener(listener: PlaybackCallback) {
        listeners.add(listener)
    }

    fun removePlaybackListener(listener: PlaybackCallback) {
        listeners.remove(listener)
    }

    /** Stops this playback and takes it off its view. */
    fun unbind() {
        mediaPlayer.unbind(this)
    }

    /**
     * Back to the first frame; with refresh the player also prepares the media again.
     */
    fun rewind(refresh: Boolean) {
        mediaPlayer.rewind(this, refresh)
    }
}
