/*
 * Seek map built from a frame header's bitrate and frame size, using a constant-rate mapping. Time
 * lookup uses the base mapping, and the data end position is reported as -1.
 */
package app.core;

public final class UnknownDurationTimeline extends ConstantRateSeekMap implements PositionSeeker {
    public UnknownDurationTimeline(long inputLength, long startPosition, AudioFrames.Header header, boolean seekable) {
        super(inputLength, startPosition, header.bitrate, header.frameSize, seekable);
    }

    @Override
    public long getTime(long position) {
        return getTimeForPosition(position);
    }

    @Override
    public long getDataEndPosition() {
        return -1L;
    }
}
