/*
 * Abstract renderer that ties one media item to a Config and leaves all playback work to
 * subclasses: attaching, detaching and swapping the Playback container, binding a RendererView,
 * preparing, starting, pausing, stopping and releasing, muting, volume changes, size and playback
 * info. Media and config are set at construction and only read afterwards. Config is a value pair
 * of a tag and a renderer class.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kohii.v1.media.PlaybackInfo;
import kohii.v1.media.VolumeInfo;

public abstract class MediaItemRenderer {
    public final Config config;
    public final Media media;

    /**
     * Value key pairing a tag with a renderer class; two configs are equal, and hash alike, when
     * both parts are equal.
     */
    public static final class Config {
        public final Class rendererType;
        public final Object tag;

        public Config(Object tag, Class rendererType) {
            // Both parts must be non-null, which lets hashCode call them without a null check.
            Intrinsics.checkNotNullParameter(tag, "tag");
            Intrinsics.checkNotNullParameter(rendererType, "rendererType");
            this.tag = tag;
            this.rendererType = rendererType;
        }

        @Override
        public boolean equals(Object other) {
            // The same instance returns true before the type and field checks run.
            if (this == other) {
                return true;
            }
            if (!(other instanceof Config)) {
                return false;
            }
            Config config = (Config) other;
            if (!Intrinsics.areEqual(this.tag, config.tag) || !Intrinsics.areEqual(this.rendererType, config.rendererType)) {
                return false;
            }
            return true;
        }

        public final Class getRendererType() {
            return this.rendererType;
        }

        public final Object getTag() {
            return this.tag;
        }

        @Override
        public int hashCode() {
            // Combines the two hashes with a multiplier of 31; a tag hash of 2 and a class hash of
            // 5 give 67.
            return (this.tag.hashCode() * 31) + this.rendererType.hashCode();
        }

        @Override
        public String toString() {
            return "Config(tag=" + this.tag + ", rendererType=" + this.rendererType + ')';
        }
    }

    public MediaItemRenderer(Media media, Config config) {
        // Neither media nor config may be null; both stay fixed for the renderer's life.
        Intrinsics.checkNotNullParameter(media, "media");
        Intrinsics.checkNotNullParameter(config, "config");
        this.media = media;
        this.config = config;
    }

    public abstract void attachContainer(Playback container);

    public abstract void bindView(RendererView view);

    public abstract void detachContainer(Playback container);

    public final Config getConfig() {
        return this.config;
    }

    public abstract Playback getContainer();

    public final Media getMedia() {
        return this.media;
    }

    public abstract PlaybackInfo getPlaybackInfo();

    public abstract int getState();

    public abstract Object getSurface();

    public abstract Object getTag();

    public abstract RendererView getView();

    public abstract boolean isPlaying();

    public abstract void onVolumeChanged(Playback container, VolumeInfo oldVolume, VolumeInfo volume);

    public abstract void pause();

    public abstract void prepare();

    public abstract void rebind(Playback container, int i, int i2);

    public abstract void release();

    public abstract void removeContainer(Playback container);

    public abstract void setContainer(Playback container);

    public abstract void setMuted(boolean muted);

    public abstract void setPlaybackInfo(PlaybackInfo playbackInfo);

    public abstract void setSize(int i, int i2);

    public abstract void setTag(Object tag);

    public abstract void start();

    public abstract void stop();
}
