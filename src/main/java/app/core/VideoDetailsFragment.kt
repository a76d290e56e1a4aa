/*
 * Hosts the video version of the media details screen. It owns an ExoPlayer, built when a preview
 * URL exists, and shows it in an inline player view, moving the same player into a full-screen
 * view on demand. Lifecycle callbacks drive the player: onResume builds it and attaches one shared
 * listener, onPause stores position and play-when-ready in the view model, and onStop releases it.
 * Full-screen toggles and back presses both pass through transitionVideoToScreenState, which saves
 * playback state before it switches screen state or orientation.
 */
package app.core

import android.content.pm.ActivityInfo
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.miririx.consumer.models.MediaDetailsItem
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Media2
import com.miririx.ui.models.Video
import java.text.DecimalFormat

class VideoDetailsFragment : AbstractMediaDetailsFragment<Video, MediaViewModel>() {

    /**
     * Set when entering full screen from the normal state; while it is false, returning to normal
     * during inline playback switches state directly instead of requesting an orientation.
     */
    private var wasNormalScreen = false
    /**
     * Created once and then reused, so attachPlayerListener can remove and re-add the same
     * instance.
     */
    private var playerListener: Player.Listener? = null
    /**
     * Null until initializePlayer builds it and again after onStop releases it, so every use goes
     * through a null-safe call.
     */
    private var exoPlayer: ExoPlayer? = null

    override fun getMediaType(): MediaTypeEnum = MediaTypeEnum.VIDEO
    private val viewAdapter: VideoDetailsViewAdapter
        get() = binding as VideoDetailsViewAdapter

    override fun newViewModel(): MediaViewModel =
        ViewModelProvider(this, viewModelFactory).get(MediaViewModel::class.java)

    private val parentDetailsFragment: TabContainerFragment?
        get() = parentFragment as? TabContainerFragment

    override fun createBinding(): MediaDetailsAdapter = VideoDetailsViewAdapter()

    override fun setupListeners() {
        super.setupListeners()
        viewAdapter.fullScreenButton.setOnClickListener { toggleFullScreen() }
        viewAdapter.fullScreenToggle.setOnClickListener { toggleFullScreen() }
    }

    override fun onEnterFullScreen(animate: Boolean) {
        parentDetailsFragment?.disableSwipe()
        // Moves the player only when the full-screen view has none yet, so a repeated enter does
        // not switch targets twice.
        if (viewAdapter.fullScreenView.player == null) configurePlayerView()
    }

    override fun onExitFullScreen(animate: Boolean) {
        parentDetailsFragment?.enableSwipe()
        exoPlayer?.let {
            // Hands rendering back to the inline view and hides the loading indicator that
            // configurePlayerView showed.
            StyledPlayerView.switchTargetView(it, viewAdapter.fullScreenView, viewAdapter.playerView)
            binding.videoLoadingProgress.hide()
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.setPlaybackPosition(exoPlayer?.currentPosition ?: 0)
        viewModel.setPlayerReady(exoPlayer?.playWhenReady ?: false)
        viewAdapter.playerView.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the player that onStop released; initializePlayer skips the build when a player
        // already exists.
        initializePlayer()
        viewAdapter.playerView.onResume()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    override fun onDataLoaded(data: Video) {
        super.onDataLoaded(data)
        ViewVisibilityHelper.show(viewAdapter.playerView)
        bindVideoDetails(data)
        // Covers the case where onResume found an empty preview URL and built nothing.
        if (exoPlayer == null) initializePlayer()
    }

    override fun onKeywordClicked(keyword: String) = navigateTo(VideoFilterBuilder.forKeyword(keyword))
    override fun onMediaItemClicked(position: Int, mediaItems: List<Media2>) = navigateTo(
        MediaDetailsContainerFragment.newInstance(
            ArrayList<MediaDetailsItem>(mediaItems.size).apply {
                // A null id becomes an empty string, so every clicked item keeps its place and the
                // position still points at the right entry.
                mediaItems.forEach { add(MediaDetailsItem(it.id ?: "", MediaTypeEnum.VIDEO)) }
            },
            position,
            shouldRecordActivity = true,
        ),
    )

    override fun onActionButtonClicked(mediaId: String) = viewModel.getRelatedMedia().let { items ->
        navigateTo(
            MediaDetailsContainerFragment.newInstance(
                ArrayList<MediaDetailsItem>(items.size).apply {
                    items.forEach { add(MediaDetailsItem(it.id ?: "", MediaTypeEnum.VIDEO)) }
                },
                0,
            ),
        )
    }

    override fun onContributorClicked() =
        navigateTo(VideoFilterBuilder.forContributor(requireContext(), viewModel.getContributor()))

    /**
     * Consumes the back press only in full screen while resumed, returning true so the press goes
     * back to normal view instead of leaving the screen.
     */
    override fun onBackPressed(): Boolean =
        viewModel.viewMode.let { currentState ->
            if (currentState == PreviewState.FULL_SCREEN && isResumed) {
                transitionVideoToScreenState(PreviewState.NORMAL)
                return true
            }
            return false
        }

    private fun toggleFullScreen() =
        viewModel.viewMode.let { currentState ->
            if (currentState == PreviewState.NORMAL) {
                // Moves the player into the full-screen view first when canShowFullScreen is
                // false; wasNormalScreen then records that check as it stands after the move.
                if (!canShowFullScreen()) configurePlayerView()
                wasNormalScreen = !canShowFullScreen()
                transitionVideoToScreenState(PreviewState.FULL_SCREEN)
            } else transitionVideoToScreenState(PreviewState.NORMAL)
        }

    private fun configurePlayerView() {
        exoPlayer?.let { player ->
            binding.videoLoadingProgress.show()
            // Moves the player's output from the inline view to the full-screen view, with the
            // loading indicator and the full-screen toggle made visible.
            StyledPlayerView.switchTargetView(player, viewAdapter.playerView, viewAdapter.fullScreenView)
            ViewVisibilityHelper.show(viewAdapter.fullScreenToggle)
        }
    }

    private fun initializePlayer() {
        // Inside with, this is the preview URL string, which is why the media source is built from
        // this@with.
        with(viewModel.getPreviewUrl()) {
            if (exoPlayer == null && isNotEmpty()) {
                exoPlayer = buildPlayer().apply {
                    repeatMode = Player.REPEAT_MODE_ALL
                    setMediaSource(MediaSourceFactory.createMediaSource(requireContext(), this@with))
                    playWhenReady = true
                    viewAdapter.playerView.player = this
                    prepare()
                }
            }
            // Runs even when no player was built, so the listener goes onto whatever player the
            // inline view already holds.
            attachPlayerListener()
        }
    }

    private fun attachPlayerListener() {
        val listener = playerListener ?: createPlayerListener().also { playerListener = it }
        // Removing first keeps the listener from being registered twice when onResume runs again
        // for the same player.
        viewAdapter.playerView.player?.removeListener(listener)
        viewAdapter.playerView.player?.addListener(listener)
    }

    private fun buildPlayer(): ExoPlayer {
        val trackSelector = DefaultTrackSelector(requireContext())
        val loadControl = DefaultLoadControl()
        val renderersFactory = DefaultRenderersFactory(requireContext())
        return ExoPlayer.Builder(requireContext(), renderersFactory)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()
    }

    private fun createPlayerListener() =
        object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // 3 is the ready playback state
                if (playbackState == 3 && binding.isBound()) {
                    viewAdapter.playerView.overlayFrameLayout?.let { ViewVisibilityHelper.hide(it) }
                }
            }
        }

    private fun releasePlayer() {
        // Stop, clear and release run in that order; nulling the field afterwards lets the next
        // initializePlayer build a fresh instance.
        exoPlayer?.run { stop() }
        exoPlayer?.clearMediaItems()
        exoPlayer?.release()
        exoPlayer = null
    }

    private fun bindVideoDetails(data: Video) {
        viewAdapter.durationView.text = DurationFormatter.formatDuration(data.duration).toString()
        // For example, 23.976 shows as 23.98 and 30.0 as 30; a null fps leaves the view blank.
        viewAdapter.fpsView.text = data.getFps()?.let { DecimalFormat("#.##").format(it) } ?: ""
        viewAdapter.resolutionView.text = viewModel.getAspectRatioText()
    }

    private fun transitionVideoToScreenState(screenState: PreviewState, requestedOrientation: Int? = null) {
        // Position and play-when-ready are saved before anything else, so the view model holds
        // them whichever branch below runs.
        viewModel.setPlaybackPosition(exoPlayer?.currentPosition ?: 0)
        viewModel.setPlayerReady(exoPlayer?.playWhenReady ?: false)
        val activity = requireActivity()
        val fullScreenActivity = activity as? FullScreenActivity
        // Both callers in this class pass no orientation, so this flag is true for them.
        fullScreenActivity?.onBackgroundChanged(
            requestedOrientation == null || activity.requestedOrientation != requestedOrientation,
        )
        fullScreenActivity?.run { onScreenStateChanged(screenState) }
        // Leaving full screen during inline playback switches state directly when the entry did
        // not set wasNormalScreen.
        if (isPlayingInline() && !wasNormalScreen && screenState == PreviewState.NORMAL) {
            toScreenState(PreviewState.NORMAL, true)
            return
        }
        // Full screen is applied directly when the activity is already landscape or
        // canShowFullScreen allows it.
        if (screenState == PreviewState.FULL_SCREEN &&
            (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || canShowFullScreen())
        ) {
            toScreenState(PreviewState.FULL_SCREEN, true)
            return
        }
        // Otherwise only the orientation is requested: portrait for normal, landscape for full
        // screen.
        activity.requestedOrientation = if (screenState != PreviewState.FULL_SCREEN) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }
}
