/*
 * Decides whether a renderer should start or stop, using state held by the master, and starts it
 * at once or after a configured delay. play and pause test rules in a fixed order: another
 * renderer already playing, then (pause only) any non-empty group, then surfaces outside the
 * controlled tags, then per-surface play requests, then a configured controller. Delayed starts go
 * through a main-looper handler into handleMessage, so they can be cancelled per renderer or all
 * together.
 */
package app.core

import android.os.Handler
import android.os.Looper
import android.os.Message

class PlaybackDispatcher constructor(private val master: PlaybackMaster) : Handler.Callback {
    /**
     * Uses the main looper with this object as callback, so delayed starts run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper(), this)

    fun cancelDelayedPlay(playable: MediaItemRenderer) {
        // Removes only the pending start queued for this renderer; other renderers keep theirs.
        handler.removeMessages(MSG_PLAY, playable)
        playable.pause()
    }

    fun clear() {

    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_PLAY -> (msg.obj as MediaItemRenderer).start()
        }
        return true
    }

    fun schedulePlay(playable: MediaItemRenderer) {
        val container = playable.container
        val config = container?.config
        // A missing container or config means no delay, so start runs at once.
        val delayInMsl: Int = if (container == null || config == null) 0 else {
            config.delay
        }

        // Clearing first keeps at most one pending start per renderer; with delay 300, one start
        // runs about 300 ms later.
        handler.removeMessages(MSG_PLAY, playable)
        if (delayInMsl > 0) {
            val msg = handler.obtainMessage(MSG_PLAY, playable)
            handler.sendMessageDelayed(msg, delayInMsl.toLong())
        } else playable.start()
    }

    fun cancelAll() {
        handler.removeCallbacksAndMessages(null)
    }

    fun pause(playable: MediaItemRenderer) {
        logInfo("Dispatcher#pause: $playable")
        val current = master.currentPlayable.get()
        if (current != null && current.isPlaying && current !== playable) {
            cancelDelayedPlay(playable)

            return
        }
        master.groups
            .firstOrNull { it.members.isNotEmpty() }
            ?.let {
                cancelDelayedPlay(playable)

                return
            }
        master.controlledTags
            .takeIf { !it.contains(playable.surface) }
            ?.let {
                cancelDelayedPlay(playable)

                return
            }
        // No rule above decided the outcome
        playable.container?.config?.controller?.let {
            cancelDelayedPlay(playable)

            return
        }
        // Reached only when the surface is controlled and no controller is configured.
        throw IllegalArgumentException("Required value was null.")
    }

    fun play(playable: MediaItemRenderer) {
        logInfo("Dispatcher#play: $playable")
        val current = master.currentPlayable.get()
        if (current != null && current.isPlaying && current !== playable) {
            cancelDelayedPlay(playable)

            return
        } else {
            // Pauses before the rules decide, so a renderer that gets scheduled restarts through
            // start.
            playable.pause()
        }
        master.controlledTags
            .takeIf { !it.contains(playable.surface) }
            ?.let {
                schedulePlay(playable)

                return
            }
        master.playRequests
            .get(playable.surface)
            ?.let {
                // True schedules and false stops; a surface with no entry falls through to the
                // controller check.
                if (it) {
                    schedulePlay(playable)
                } else {
                    cancelDelayedPlay(playable)
                }

                return
            }
        // No rule above decided the outcome: a surface under a controller waits for its request
        playable.container?.config?.controller?.let {
            cancelDelayedPlay(playable)

            return
        }
        throw IllegalArgumentException("Required value was null.")
    }

    companion object {
        const val MSG_PLAY: Int = 100
    }
}
