/*
 * A renderers factory that keeps the library's default renderer setup except for audio. Its
 * audio-renderer hook only null-checks its arguments and adds nothing to the output list, so this
 * factory contributes no audio renderers.
 */
package app.core;

import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

public final class AudioRendererBuilder extends DefaultRenderersFactory {
    public AudioRendererBuilder(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Each object argument is checked by Kotlin's parameter check, which throws if it is null; the
     * int and boolean flags are not used.
     */
    @Override
    public void buildAudioRenderers(Context context, int i, MediaCodecSelector mediaCodecSelector, boolean z, AudioSink audioSink, Handler handler, AudioRendererEventListener audioEventListener, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mediaCodecSelector, "mediaCodecSelector");
        Intrinsics.checkNotNullParameter(audioSink, "audioSink");
        Intrinsics.checkNotNullParameter(handler, "eventHandler");
        Intrinsics.checkNotNullParameter(audioEventListener, "eventListener");
        Intrinsics.checkNotNullParameter(arrayList, "out");
    }
}
