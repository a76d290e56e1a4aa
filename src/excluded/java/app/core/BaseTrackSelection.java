/*
 * Holds a fixed set of tracks from one track group, sorted by bitrate. It maps each position in
 * that order back to the track's index in the group, and tracks a per-track time until which the
 * track is excluded. Subclasses supply the selected index. Lookups, equality and hashing all work
 * on the rank array that the constructor builds.
 */
package app.core;

import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;

public abstract class BaseTrackSelection implements TrackSelection {
    /**
     * Zero means the hash has not been computed yet, so a hash that really is 0 is recomputed on
     * every call.
     */
    public int cachedHashCode;
    public final int length;
    public final Format[] formats;
    public final long[] excludeUntilTimes;
    /**
     * Each entry is the track-group index of the format at the same sorted position.
     */
    public final int[] rank;
    public final int selectionReason;
    public final TrackGroup trackGroup;

    public BaseTrackSelection(TrackGroup trackGroup, int... tracks) {
        this(trackGroup, tracks, 0);
    }

    @Override
    public final TrackGroup getTrackGroup() {
        return this.trackGroup;
    }

    @Override
    public boolean excludeTrack(int index, long exclusionDurationMs) {
        // canExclude starts true when the track is already excluded. Otherwise the loop looks for
        // another track that is not excluded. Example: with three tracks and none excluded,
        // excluding index 1 succeeds at i = 0.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        boolean canExclude = isTrackExcluded(index, elapsedRealtime);
        // Only excluded while some other track is still available.
        for (int i = 0; i < this.length && !canExclude; i++) {
            canExclude = i != index && !isTrackExcluded(i, elapsedRealtime);
        }
        if (!canExclude) {
            return false;
        }
        long[] excludeUntilTimes = this.excludeUntilTimes;
        // The deadline only ever moves later. The sum is computed by SafeMath.addOrDefault, with
        // Long.MAX_VALUE as its default.
        excludeUntilTimes[index] = Math.max(excludeUntilTimes[index], SafeMath.addOrDefault(elapsedRealtime, exclusionDurationMs, Long.MAX_VALUE));
        return true;
    }

    @Override
    public void disable() {
    }

    @Override
    public boolean isTrackExcluded(int index, long nowMs) {
        return this.excludeUntilTimes[index] > nowMs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BaseTrackSelection baseTrackSelection = (BaseTrackSelection) obj;
        // The track group is compared by identity and the ranks by content, which matches how
        // hashCode combines them.
        return this.trackGroup == baseTrackSelection.trackGroup && Arrays.equals(this.rank, baseTrackSelection.rank);
    }

    @Override
    public final int indexOfFormat(Format format) {
        for (int i = 0; i < this.length; i++) {
            // Formats are matched by reference, not by equals.
            if (this.formats[i] == format) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Format getFormat(int index) {
        return this.formats[index];
    }

    @Override
    public int hashCode() {
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = System.identityHashCode(this.trackGroup) * 31 + Arrays.hashCode(this.rank);
        }
        return this.cachedHashCode;
    }

    @Override
    public void onDiscontinuity() {
    }

    @Override
    public final int getIndexInTrackGroup(int index) {
        return this.rank[index];
    }

    @Override
    public int evaluateQueueSize(long playbackPositionUs, List queue) {
        return queue.size();
    }

    @Override
    public final int getSelectedIndexInTrackGroup() {
        return this.rank[getSelectedIndex()];
    }

    @Override
    public final int length() {
        return this.rank.length;
    }

    @Override
    public final Format getSelectedFormat() {
        return this.formats[getSelectedIndex()];
    }

    @Override
    public void onPlaybackSpeed(float speed) {
    }

    @Override
    public final int indexOfTrack(int indexInTrackGroup) {
        for (int i = 0; i < this.length; i++) {
            if (this.rank[i] == indexInTrackGroup) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Throws through Assertions when no tracks are given or the group is null.
     */
    public BaseTrackSelection(TrackGroup trackGroup, int[] tracks, int selectionReason) {
        int length = tracks.length;
        boolean hasTracks = true;
        if (length <= 0) {
            hasTracks = false;
        }
        Assertions.checkArgument(hasTracks);
        this.selectionReason = selectionReason;
        this.trackGroup = (TrackGroup) Assertions.checkNotNull(trackGroup);
        this.length = tracks.length;
        this.formats = new Format[this.length];
        for (int i = 0; i < tracks.length; i++) {
            this.formats[i] = trackGroup.getFormat(tracks[i]);
        }
        // Highest bitrate first.
        Arrays.sort(this.formats, (first, second) -> second.bitrate - first.bitrate);
        this.rank = new int[this.length];
        for (int i = 0; i < this.length; i++) {
            // Looks up each sorted format's index in the group to build rank.
            this.rank[i] = trackGroup.indexOf(this.formats[i]);
        }
        this.excludeUntilTimes = new long[this.length];
    }
}
