/*
 * Binds the video layout for the shared details adapter. layoutRes names fragment_video_details,
 * each view property looks its view up by id on every read, and loadPreview puts the preview
 * picture into the inline player's overlay frame.
 */
package app.core

import android.util.Size
import android.widget.TextView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.miririx.consumer.R
import com.miririx.ui.views.SstkMediaPlayerView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * The views of a video's details page: the inline player, the full-screen player and its toggles,
 * and the clip's duration, frame rate and sizes.
 */
class VideoDetailsViewAdapter : MediaDetailsAdapter() {
    override val layoutRes: Int = R.layout.fragment_video_details

    /**
     * These are getters, not fields: each read calls view() again.
     */
    val playerView: SstkMediaPlayerView get() = view(R.id.mpv_main_video)
    val fullScreenView: StyledPlayerView get() = view(R.id.pv_player)
    val fullScreenButton: View get() = view(R.id.ib_full_screen)
    val fullScreenToggle: View get() = view(R.id.ib_exit_full_screen)
    val durationView: TextView get() = view(R.id.tv_duration)
    val fpsView: TextView get() = view(R.id.tv_fps)
    val resolutionView: TextView get() = view(R.id.tv_formatted_info)

    /** The preview picture covers the player (in its overlay) until the clip is ready to play. */
    override fun loadPreview(url: String, size: Size) {
        // A player view without an overlay frame gets no preview, and the call returns quietly.
        val overlay = playerView.overlayFrameLayout ?: return
        // The image view is reused when an earlier call already added it, so repeated previews do
        // not stack views. The first call creates it with the iv_image id, fitted to centre and
        // filling the overlay.
        val image = overlay.findViewById<ImageView>(R.id.iv_image) ?: ImageView(overlay.context).also {
            it.id = R.id.iv_image
            it.scaleType = ImageView.ScaleType.FIT_CENTER
            overlay.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
        // Glide loads the picture at the given size, for example 640x360, and ties the request to
        // the image view, so a later load into the same view replaces this one.
        Glide.with(image).load(url).override(size.width, size.height).into(image)
    }
}
