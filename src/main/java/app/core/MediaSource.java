/*
 * Contract for a playback source built on ExoPlayer types. Its methods cover registering and
 * removing event and DRM listeners on handlers, preparing, enabling and disabling the source with
 * a SourceInfoListener that is told of new timelines, creating and releasing media periods, and
 * releasing the source. Only two methods have defaults: a null placeholder timeline and a
 * single-window flag of true. Nested types supply a period id subclass, the timeline callback and
 * a factory that builds sources from a MediaItem.
 */
package app.core;

import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.MediaItem;

import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.TransferListener;

import android.os.Handler;

public interface MediaSource {
    void addDrmEventListener(Handler handler, DrmSessionEventListener listener);

    void addEventListener(Handler handler, MediaSourceEventListener listener);

    MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPosition);

    void disableSource(SourceInfoListener listener);

    void enableSource(SourceInfoListener listener, TransferListener transferListener, PlayerId playerId);

    /**
     * The default returns null, meaning no placeholder timeline is offered.
     */
    default Timeline getPlaceholderTimeline() {
        return null;
    }

    MediaItem getMediaItem();

    /**
     * Sources count as single-window unless an implementation overrides this.
     */
    default boolean isSingleWindow() {
        return true;
    }

    void maybeThrowSourceInfoRefreshError();

    void prepareSource(SourceInfoListener listener);

    void releasePeriod(MediaPeriod mediaPeriod);

    void releaseSource(SourceInfoListener listener);

    void removeDrmEventListener(DrmSessionEventListener listener);

    void removeEventListener(MediaSourceEventListener listener);

    /**
     * withPeriodUid rewraps the base copy so callers get this subtype back, not the base MediaPeriodId.
     */
    public static final class MediaPeriodId extends com.google.android.exoplayer2.source.MediaPeriodId {
        public MediaPeriodId(Object uid) {
            super(uid);
        }

        /**
         * The overloads differ in argument order and types: this one takes a sequence number, then
         * a group index.
         */
        public MediaPeriodId(Object uid, long sequenceNumber, int groupIndex) {
            super(uid, sequenceNumber, groupIndex);
        }

        /**
         * This one takes the group and in-group indexes before the sequence number.
         */
        public MediaPeriodId(Object uid, int groupIndex, int indexInGroup, long sequenceNumber) {
            super(uid, groupIndex, indexInGroup, sequenceNumber);
        }

        /**
         * Copy constructor that withPeriodUid uses to wrap the base class result.
         */
        public MediaPeriodId(com.google.android.exoplayer2.source.MediaPeriodId periodId) {
            super(periodId);
        }

        public MediaPeriodId withPeriodUid(Object newUid) {
            return new MediaPeriodId(super.copyWithPeriodUid(newUid));
        }
    }

    public interface SourceInfoListener {
        /**
         * Receives the source together with its new timeline; the listener handed to
         * prepareSource, enableSource, disableSource and releaseSource has this type.
         */
        void onSourceInfoRefreshed(MediaSource mediaSource, Timeline timeline);
    }

    public interface Factory {
        MediaSource createMediaSource(MediaItem mediaItem);

        /**
         * The setters return a Factory so configuration calls can be chained before
         * createMediaSource.
         */
        Factory setDrmSessionManagerProvider(DrmSessionManagerProvider provider);

        Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy policy);
    }
}
