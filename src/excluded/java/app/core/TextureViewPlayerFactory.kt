/*
 * Returns a fixed texture-view layout and inflates it as a PlayerView from the playback's
 * container.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.exoplayer2.ui.PlayerView
import kohii.v1.exoplayer.R

class TextureViewPlayerFactory : AbstractVideoRenderer() {

    override fun getLayoutId(container: ViewGroup, media: Media2): Int {
        media.mediaDrm

        return R.layout.kohii_player_textureview
    }

    override fun createPlayerView(
            playback: Playback,
            layoutId: Int
    ): PlayerView {
        // attachToRoot is false, so the container supplies layout params but the view is not added
        // to it here.
        return LayoutInflater.from(playback.container.context).inflate(layoutId, playback.container, false) as PlayerView
    }
}
