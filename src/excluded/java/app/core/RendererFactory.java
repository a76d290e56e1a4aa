package app.core;

import android.os.Handler;

public interface RendererFactory {
    /**
     * Each call builds one array of renderers from the given handler and event outputs.
     */
    MediaRenderer[] createRenderers(Handler handler,
            VideoEventListener videoRendererEventListener,
                          AudioEventListener audioRendererEventListener,
            SubtitleOutput textRendererOutput,
            MetadataSink metadataRendererOutput);
}
