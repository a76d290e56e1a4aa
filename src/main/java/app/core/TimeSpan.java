/*
 * Holds a pair of timestamps as an ExoPlayer SCTE-35 splice command: a raw 33-bit time read from a
 * byte stream, and the same time after TimestampAdjuster correction. Instances round-trip through
 * a Parcel as two longs.
 */
package app.core;

import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.ParsableByteArray;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimeSpan extends SpliceCommand {

    /**
     * Reads the two longs in the order writeToParcel writes them, start then end; changing either
     * side alone would swap the fields.
     */
    public static final Parcelable.Creator<TimeSpan> CREATOR = new Parcelable.Creator<TimeSpan>() {
        @Override
        public TimeSpan createFromParcel(Parcel parcel) {
            return new TimeSpan(parcel.readLong(), parcel.readLong());
        }

        @Override
        public TimeSpan[] newArray(int i) {
            return new TimeSpan[i];
        }
    };

    public final long startTicks;
    public final long endTicks;

    public TimeSpan(long startTicks, long endTicks) {
        this.startTicks = startTicks;
        this.endTicks = endTicks;
    }

    public static TimeSpan fromReader(ParsableByteArray timestamp, long frameTimeDelta, TimestampAdjuster trackOutput) {
        // startTicks keeps the unadjusted value and endTicks the adjusted one; a sentinel from
        // readTimestamp goes to the adjuster unchanged.
        long ptsTime = readTimestamp(timestamp, frameTimeDelta);
        return new TimeSpan(ptsTime, trackOutput.adjustTsTimestamp(ptsTime));
    }

    /**
     * Consumes one byte, plus four more when its top bit is set. The sum with the offset is masked
     * to 33 bits and wraps: first byte 0x81, then 0xFFFFFFFF, with offset 1, gives (2^33 - 1) + 1,
     * which masks to 0.
     */
    public static long readTimestamp(ParsableByteArray data, long timestamp) {
        long firstByte = data.readUnsignedByte();
        if ((128 & firstByte) != 0) {
            // 33-bit value: low bit of the first byte plus the following 32 bits
            return 8589934591L & ((((firstByte & 1) << 32) | data.readUnsignedInt()) + timestamp);
        }
        // With the top bit clear, only one byte is consumed and Long.MIN_VALUE + 1 is returned.
        return -9223372036854775807L;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.startTicks);
        out.writeLong(this.endTicks);
    }
}
