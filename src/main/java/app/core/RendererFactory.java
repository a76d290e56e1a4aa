/*
 * Creates an array of ExoPlayer Renderers from a Handler and the listeners for video, audio, text
 * and metadata output, so the implementation decides which renderers a player gets.
 */
package app.core;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import android.os.Handler;

public interface RendererFactory {
    Renderer[] createRenderers(Handler handler,
            VideoRendererEventListener videoRendererEventListener,
                          AudioRendererEventListener audioRendererEventListener,
            TextOutput textRendererOutput,
            MetadataOutput metadataRendererOutput);
}
