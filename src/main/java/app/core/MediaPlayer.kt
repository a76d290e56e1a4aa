/*
 * One ExoPlayer serves every Playback, and active names the one that owns it. activate unbinds any
 * previous playback, loads the new media and attaches the player to its view. After the playback's
 * delay it sets playWhenReady to forceAutoplay, but only if that playback is still active. Player
 * events reach only the active playback's listeners, and unbind and rewind ignore any other
 * playback, so late calls for a stale one do nothing. registerFragment ties pausing and release to
 * the fragment's view, and the Manager it returns stops a playback whose view leaves a list.
 */
package app.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Plays the videos of a list inline, one at a time, on one shared ExoPlayer: the playback bound
 * last is the active one and the player renders into its view; binding another stops it (its
 * callbacks hear onPlaybackRemoved). Registered with a fragment, playback pauses while the
 * fragment is stopped and the player is released with the fragment's view.
 */
class MediaPlayer private constructor(private val player: ExoPlayer) {

    private val handler = Handler(Looper.getMainLooper())
    private var active: Playback? = null

    init {
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                val playback = active ?: return
                // isPlaying turning false while playWhenReady stays on means a stall, which the
                // buffering branch below reports. So only a pause the player was asked for reaches
                // onPlaybackPaused.
                if (isPlaying) {
                    dispatch(playback) { it.onPlaybackStarted(playback) }
                } else if (!player.playWhenReady) {
                    dispatch(playback) { it.onPlaybackPaused(playback) }
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                val playback = active ?: return
                when (playbackState) {
                    // Buffering passes playWhenReady so callbacks know whether play will resume by
                    // itself; STATE_ENDED counts as stopped.
                    Player.STATE_BUFFERING -> dispatch(playback) { it.onPlaybackSuspended(playback, player.playWhenReady) }
                    Player.STATE_ENDED -> dispatch(playback) { it.onPlaybackStopped(playback) }
                    else -> Unit
                }
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                val playback = active ?: return
                dispatch(playback) { it.onPlayerStateChanged(playback, playWhenReady, player.currentPosition, reason) }
            }

            override fun onPlayerError(error: PlaybackException) {
                val playback = active ?: return
                dispatch(playback) { it.onPlaybackError(playback, error) }
            }
        })
    }

    private fun dispatch(playback: Playback, event: (PlaybackCallback) -> Unit) {
        // toList copies the listeners, so a callback may add or remove one during dispatch.
        playback.listeners.toList().forEach(event)
    }

    internal fun activate(playback: Playback) {
        // Calling activate with the same playback also unbinds it first, so its callbacks hear
        // removal before it is loaded again.
        active?.let { unbind(it) }
        active = playback
        player.volume = playback.options.volume
        player.setMediaItem(MediaItem.fromUri(playback.media.uri))
        player.prepare()
        playback.playerView.player = player
        // The check skips a start whose playback was replaced in the meantime. With a delay of
        // 300, for example, the player starts 300 ms later if the playback is still active.
        handler.postDelayed({
            if (active === playback) player.playWhenReady = playback.options.forceAutoplay
        }, playback.options.delay.toLong())
    }

    internal fun unbind(playback: Playback) {
        if (active !== playback) return
        active = null
        // Clears every pending post on this handler, including the delayed start, so an unbound
        // playback cannot begin afterwards.
        handler.removeCallbacksAndMessages(null)
        player.stop()
        if (playback.playerView.player === player) playback.playerView.player = null
        // Removal is reported to options.callbacks, not to the listeners that player events reach.
        playback.options.callbacks.toList().forEach { it.onPlaybackRemoved(playback) }
    }

    internal fun rewind(playback: Playback, refresh: Boolean) {
        if (active !== playback) return
        player.seekTo(0)
        // After a stop or an error the player is idle, so refresh prepares it again to reload the
        // media.
        if (refresh) player.prepare()
    }

    private fun release() {
        // Released is reported first, while the playback is still active; unbind then reports
        // removal.
        active?.let { playback ->
            dispatch(playback) { it.onPlaybackReleased(playback) }
            unbind(playback)
        }
        player.release()
    }

    /**
     * Ties the player to the fragment's view: paused while stopped, released when destroyed.
     */
    fun registerFragment(fragment: Fragment): Manager {
        // Uses the view lifecycle, so release follows the view's destruction; viewLifecycleOwner
        // throws if the fragment has no view yet.
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            private var resumeOnStart = false

            override fun onStart(owner: LifecycleOwner) {
                if (active != null && resumeOnStart) player.playWhenReady = true
                resumeOnStart = false
            }

            override fun onStop(owner: LifecycleOwner) {
                // Remembers whether play was on, so onStart resumes only what onStop paused; a
                // video the user paused stays paused.
                resumeOnStart = player.playWhenReady
                player.playWhenReady = false
            }

            override fun onDestroy(owner: LifecycleOwner) {
                release()
            }
        })
        return Manager()
    }

    /** Binds lists to the player. */
    inner class Manager {
        /** A list item's view leaving the list stops the playback shown in it. */
        fun bind(recyclerView: RecyclerView) {
            recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {}

                override fun onChildViewDetachedFromWindow(view: View) {
                    val playback = active ?: return
                    // If the detached item view contains the player view, its playback stops, for
                    // example when that row scrolls off.
                    if (isInside(playback.playerView, view)) unbind(playback)
                }
            })
        }

        private fun isInside(child: View, parent: View): Boolean {
            var current: View? = child
            while (current != null) {
                if (current === parent) return true
                // The walk ends at a parent that is not a View, above the window's root.
                current = current.parent as? View
            }
            return false
        }
    }

    class MediaPlayerBuilder(context: Context) {
        private val builder = ExoPlayer.Builder(context.applicationContext)

        fun setTrackSelector(trackSelector: TrackSelector): MediaPlayerBuilder = apply {
            builder.setTrackSelector(trackSelector)
        }

        fun build(): MediaPlayer = MediaPlayer(builder.build())
    }
}
