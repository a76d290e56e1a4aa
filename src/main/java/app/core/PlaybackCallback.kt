/*
 * Every method has an empty default body, so an implementation overrides only the events it needs.
 * Each call receives the Playback concerned, so one callback can serve several playbacks.
 */
package app.core

/**
 * Told what a bound Playback does: started, paused, stopped at its end, released, failed,
 * waiting for data, and when it is asked to play or to stop (playWhenReady).
 */
interface PlaybackCallback {
    fun onPlaybackStarted(playback: Playback) {}

    fun onPlaybackPaused(playback: Playback) {}

    fun onPlaybackStopped(playback: Playback) {}

    fun onPlaybackReleased(playback: Playback) {}

    fun onPlaybackError(playback: Playback, exception: Exception) {}

    fun onPlaybackSuspended(playback: Playback, reason: Boolean) {}

    fun onPlayerStateChanged(playback: Playback, playbackReady: Boolean, playerState: Long, reason: Int) {}
}
