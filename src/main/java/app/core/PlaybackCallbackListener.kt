/*
 * The single method has an empty default, so overriding it is optional.
 */
package app.core

/**
 * Told when a Playback is removed from its MediaPlayer (unbound, or replaced by the next one).
 */
interface PlaybackCallbackListener {
    fun onPlaybackRemoved(playback: Playback) {}
}
