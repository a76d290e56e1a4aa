/*
 * Wraps StyledPlayerView around a single ExoPlayer that loops one progressive media URI and
 * follows the host's pause and resume calls. playUri creates the player on demand, remembers the
 * URI and prepares a source. onPause stores whether playback was requested in wasPlaying and then
 * pauses. onResume either resumes that player or, if it was released, rebuilds it from
 * lastPlayedUri. Detaching from the window or calling releasePlayer stops and drops the player,
 * and position and the play flag travel across recreation in the nested SavedState.
 */
package com.miririx.ui.views

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.AbsSavedState
import android.view.View
import androidx.annotation.CallSuper
import app.core.LocaleUtils
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.miririx.common.http.HttpConnection

/**
 * Media Player view that simplifies handling of the player lifecycle.
 * Use this class in order to keep track of exoPlayer state. Pause player whenever the view
 * is paused and continue playing when resumed.
 */
open class SstkMediaPlayerView :StyledPlayerView {
    /**
     * Null until playUri runs and again after stopAndRelease; every accessor falls back to a
     * default while it is null.
     */
    internal var exoPlayer: ExoPlayer? = null
    /**
     * Set by playUri only when wasPlaying is true, or through setWasPrepared; this class never
     * clears it.
     */
    private var wasPrepared = false

    /**
     * Kept after the player is released, so onResume can rebuild playback; setPendingUri fills it
     * without starting anything.
     */
    internal var lastPlayedUri: Uri? = null
    /**
     * Written in onPause from the player's playWhenReady; false when no player existed at that
     * moment.
     */
    internal var wasPlaying = false

    constructor(context: Context, attrs: AttributeSet) :super(context, attrs) {
        configureController()
    }

    /**
     * If the player survived the pause and was playing, playback resumes. If no player exists, a
     * remembered URI rebuilds the player, and playUri starts it with playWhenReady true. A player
     * that was paused stays paused.
     */
    override fun onResume() {
        super.onResume()
        if (exoPlayer != null && wasPlaying) {
            //If the player was playing before the pause, resume playback.
            setPlayWhenReady(true)
        } else if (exoPlayer == null && lastPlayedUri != null)
            playUri(lastPlayedUri!!)
    }

    open fun createPlayer(): ExoPlayer {
        val trackSelector = DefaultTrackSelector(context)
        val loadControl = DefaultLoadControl()
        val renderersFactory = DefaultRenderersFactory(context)
        return ExoPlayer.Builder(context, renderersFactory).apply {
            setTrackSelector(trackSelector)
            setLoadControl(loadControl)
        }.build()
    }

    /**
     * Any playback error stops the player without a retry, and the remaining callbacks do nothing;
     * subclasses can override this to react differently.
     */
    open fun createPlayerListener(player: ExoPlayer): Player.Listener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            player.stop()
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
    }

    /**
     * The controls do not appear on their own when playback starts or ends, and once shown they
     * hide 3000 ms after the last interaction.
     */
    private fun configureController() {
        setControllerAutoShow(false)
        setControllerShowTimeoutMs(3000)
    }

    /**
     * Reuses an existing player, so calling playUri again swaps the source on the same instance.
     * playWhenReady true starts playback as soon as prepare completes, and REPEAT_MODE_ONE loops
     * the item.
     */
    private fun initializePlayer() {
        if (exoPlayer == null)
            exoPlayer = createPlayer()

        exoPlayer?.apply {
            repeatMode = Player.REPEAT_MODE_ONE // repeat video
            playWhenReady = true
            val playerListener = createPlayerListener(exoPlayer!!)
            addListener(playerListener)
        }
        setPlayer(exoPlayer)
    }

    fun releasePlayer() {
        stopAndRelease()
    }

    open fun setPendingUri(uri: Uri) {
        lastPlayedUri = uri
    }

    /**
     * DefaultDataSource reads local and content URIs itself and uses the HTTP factory, with the
     * app's user agent, for network URIs. ProgressiveMediaSource handles single-file formats, not
     * adaptive streams.
     */
    @CallSuper
    open fun playUri(uri: Uri) {
        initializePlayer()
        lastPlayedUri = uri
        val userAgent = HttpConnection.getUserAgent(context, LocaleUtils.getCurrentLocale(context))
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        httpDataSourceFactory.setUserAgent(userAgent)
        val dataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory())
            .setDrmSessionManagerProvider(DefaultDrmSessionManagerProvider())
            .createMediaSource(MediaItem.fromUri(uri)) // Create a media source using the media's URI.
        exoPlayer?.setMediaSource(mediaSource) // Set the source on the player.
        exoPlayer?.prepare()
        // Example: playback was on at onPause, the view was then detached, and onResume calls
        // playUri with lastPlayedUri; wasPlaying is true, so wasPrepared becomes true.
        if (wasPlaying) setWasPrepared(true)
    }

    /**
     * Nulling the field after release makes the next playUri build a new player instead of
     * touching a released one.
     */
    private fun stopAndRelease() {
        exoPlayer?.let {
            it.stop()
            it.release()
            exoPlayer = null
        }
    }

    open fun getCurrentPosition(): Long {
        return exoPlayer?.currentPosition ?: 0L
    }

    open fun getPlayWhenReady(): Boolean {
        return exoPlayer?.playWhenReady ?: false
    }

    open fun getWasPrepared(): Boolean = wasPrepared

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAndRelease()
    }

    /**
     * The state must be a SavedState or null, otherwise the cast throws. Position and play flag
     * are applied only if a player already exists at restore time; otherwise they are dropped.
     */
    override fun onRestoreInstanceState(savedState: Parcelable?) {
        val ss = savedState as SavedState?
        super.onRestoreInstanceState(ss?.innerState)
        exoPlayer?.seekTo(ss?.position ?: 0)
        exoPlayer?.playWhenReady = ss?.playWhenReady2 ?: false
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val ss = SavedState(superState)
        ss.position = exoPlayer?.currentPosition ?: 0
        ss.playWhenReady2 = exoPlayer?.playWhenReady ?: false
        return ss
    }

    open fun setCurrentPosition(value: Long) {
        exoPlayer?.seekTo(value)
    }

    open fun setPlayWhenReady(value: Boolean) {
        exoPlayer?.playWhenReady = value
    }

    open fun setWasPrepared(value: Boolean) {
        wasPrepared = value
    }

    /**
     * The framework state is kept in innerState while the base gets EMPTY_STATE; the order written
     * in writeToParcel (base, innerState, position, flag byte) must match the reading constructor.
     */
    class SavedState : View.BaseSavedState {
        var innerState: Parcelable? = null
            private set
        var position: Long = 0
        var playWhenReady2 = false

        constructor(superState: Parcelable?) :super(AbsSavedState.EMPTY_STATE) {
            this.innerState = superState
        }

        constructor(source: Parcel) :super(source) {
            innerState = source.readParcelable(SavedState::class.java.classLoader)
            position = source.readLong()
            playWhenReady2 = source.readByte().toInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeParcelable(innerState, flags)
            out.writeLong(position)
            out.writeByte((if (playWhenReady2) 1 else 0).toByte())
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<SavedState> = object :Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


    /**
     * wasPlaying must be read before playWhenReady is cleared, or it would always be false. The
     * player stays alive, so onResume can continue from the same position.
     */
    override fun onPause() {
        super.onPause()
        wasPlaying = getPlayWhenReady()
        setPlayWhenReady(false)
    }
}
