/*
 * Implements the common player commands on top of a few abstract queries: the current timeline,
 * window index, position, repeat and shuffle modes. Every seek goes through seekInternal with a
 * window index and a position. Window flags and durations are read by filling the one shared
 * window object, so each call overwrites what the previous call stored there. Navigation reports a
 * missing next or previous window as -1.
 */
package app.core;

public abstract class BasePlayer implements PlayerInstance {
    /**
     * Reused scratch object that getWindow fills in. Its contents are only valid until the next
     * query.
     */
    public final Timeline.Window window = new Timeline.Window();

    @Override
    public final void seekTo(long positionMs) {
        seekInternal(getCurrentWindowIndexInternal(), positionMs);
    }

    @Override
    public final int getCurrentWindowIndex() {
        return getCurrentWindowIndexInternal();
    }

    @Override
    public final void seekToPrevious() {
        // On a live window that cannot be seeked, this only moves to a previous window if one
        // exists. Otherwise it moves to the previous window while the position is at most
        // getMaxSeekToPreviousPosition(), and restarts the current window at 0 beyond that.
        // Example: with a threshold of 3000, a position of 2000 goes back a window and a position
        // of 8000 restarts at 0.
        Timeline timeline = getCurrentTimeline();
        if (!timeline.isEmpty() && !isPlayingAd()) {
            boolean hasPrevious = hasPreviousWindow();
            if (isCurrentWindowLive() && !isCurrentWindowSeekable()) {
                if (hasPrevious) {
                    seekToPreviousWindow();
                }
            } else if (hasPrevious && getCurrentPositionMs() <= getMaxSeekToPreviousPosition()) {
                seekToPreviousWindow();
            } else {
                seekTo(0L);
            }
        }
    }

    @Override
    public final boolean isCurrentWindowDynamic() {
        Timeline timeline = getCurrentTimeline();
        if (timeline.isEmpty()) {
            return false;
        }
        return timeline.getWindow(getCurrentWindowIndexInternal(), window).isDynamic;
    }

    @Override
    public final boolean hasNextWindow() {
        return getNextWindowIndex() != -1;
    }

    @Override
    public final boolean isCommandAvailable(int command) {
        return getAvailableCommands().contains(command);
    }

    @Override
    public final boolean isCurrentWindowSeekable() {
        Timeline timeline = getCurrentTimeline();
        if (timeline.isEmpty()) {
            return false;
        }
        return timeline.getWindow(getCurrentWindowIndexInternal(), window).isSeekable;
    }

    @Override
    public final void play() {
        setPlayWhenReady(true);
    }

    @Override
    public final void seekToNext() {
        Timeline timeline = getCurrentTimeline();
        // With no next window, only a live window that can be seeked jumps to its default
        // position. Otherwise nothing happens.
        if (!timeline.isEmpty() && !isPlayingAd()) {
            if (hasNextWindow()) {
                seekToNextWindow();
            } else if (isCurrentWindowLive() && isCurrentWindowSeekable()) {
                seekToDefaultPosition();
            }
        }
    }

    @Override
    public final void seekForward() {
        seekToOffset(getSeekForwardIncrement());
    }

    @Override
    public final void seekBack() {
        seekToOffset(-getSeekBackIncrement());
    }

    @Override
    public final void clearMediaItems() {
        removeMediaItems(0, Integer.MAX_VALUE);
    }

    @Override
    public final boolean isPlaying() {
        // True only when the playback state is 3, play-when-ready is set and the suppression
        // reason is 0.
        return getPlaybackState() == 3 && getPlayWhenReady() && getPlaybackSuppressionReason() == 0;
    }

    @Override
    public final void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public final boolean isCurrentWindowLive() {
        Timeline timeline = getCurrentTimeline();
        if (timeline.isEmpty()) {
            return false;
        }
        return timeline.getWindow(getCurrentWindowIndexInternal(), window).isLive();
    }

    // Returns -9223372036854775807L (unset) when the timeline is empty.
    public final long getCurrentWindowDurationMs() {
        Timeline timeline = getCurrentTimeline();
        if (timeline.isEmpty()) {
            return -9223372036854775807L;
        }
        return timeline.getWindow(getCurrentWindowIndexInternal(), window).getDurationMs();
    }

    public final int getNextWindowIndex() {
        Timeline timeline = getCurrentTimeline();
        if (timeline.isEmpty()) {
            return -1;
        }
        return timeline.getNextWindowIndex(getCurrentWindowIndexInternal(), getRepeatModeForNavigation(), getShuffleModeEnabled());
    }

    public final int getPreviousWindowIndex() {
        Timeline timeline = getCurrentTimeline();
        if (timeline.isEmpty()) {
            return -1;
        }
        return timeline.getPreviousWindowIndex(getCurrentWindowIndexInternal(), getRepeatModeForNavigation(), getShuffleModeEnabled());
    }

    // Repeat mode 1 is navigated like repeat mode 0.
    public final int getRepeatModeForNavigation() {
        int mode = getRepeatMode();
        return mode == 1 ? 0 : mode;
    }

    public final void seekToDefaultPosition() {
        seekToWindow(getCurrentWindowIndexInternal());
    }

    public final void seekToWindow(int windowIndex) {
        // Passes the unset time marker in place of a concrete position.
        seekInternal(windowIndex, -9223372036854775807L);
    }
    
    public final void seekToNextWindow() {
        int nextIndex = getNextWindowIndex();
        if (nextIndex != -1) {
            seekToWindow(nextIndex);
        }
    }

    public final void seekToOffset(long offsetMs) {
        // The target is clamped to the duration when the duration is known, and never goes below
        // 0. Example: position 5000 and offset 15000 with duration 12000 seeks to 12000. Position
        // 3000 and offset -5000 seeks to 0.
        long positionMs = getCurrentPositionMs() + offsetMs;
        long durationMs = getDurationMs();
        if (durationMs != -9223372036854775807L) {
            positionMs = Math.min(positionMs, durationMs);
        }
        seekTo(Math.max(positionMs, 0L));
    }

    @Override
    public final boolean hasPreviousWindow() {
        return getPreviousWindowIndex() != -1;
    }

    public final void seekToPreviousWindow() {
        int prevIndex = getPreviousWindowIndex();
        if (prevIndex != -1) {
            seekToWindow(prevIndex);
        }
    }
}
