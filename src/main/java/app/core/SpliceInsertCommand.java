/*
 * Parses a splice insert command from SCTE-35 section data and carries its fields through Parcel
 * round trips. parse reads the event id and a flag byte. Only when that flag's top bit is clear
 * does it read a second flags byte, then optional program or per-component splice times, an
 * optional break duration, and finally the program id and avail counts; otherwise those fields
 * keep their defaults. writeToParcel and the Parcel constructor must handle fields in exactly the
 * same order, with components written as a count followed by each entry.
 */
package app.core;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SpliceInsertCommand extends SpliceCommand {
    public final long breakDurationUs;
    public final boolean autoReturn;
    public final boolean durationFlag;
    public final List components;
    public final int uniqueProgramId;
    public final int availNum;
    public final int availsExpected;
    public final boolean spliceImmediateFlag;
    public final long programSplicePts;
    public final long programSpliceTimeUs;
    public final long spliceEventId;
    public final boolean outOfNetworkIndicator;
    public final boolean programSpliceFlag;
    /**
     * Android uses this to rebuild a command through the Parcel constructor.
     */
    public static final Parcelable.Creator<SpliceInsertCommand> CREATOR = new Parcelable.Creator() {
        @Override
        public SpliceInsertCommand createFromParcel(Parcel in) {
            return new SpliceInsertCommand(in);
        }

        @Override
        public SpliceInsertCommand[] newArray(int size) {
            return new SpliceInsertCommand[size];
        }
    };

    public static SpliceInsertCommand parse(ParsableByteArray sectionData, long ptsAdjustment, TimestampAdjuster timestampAdjuster) {
        long spliceEventId = sectionData.readUnsignedInt();
        // Top bit of the byte after the event id; when set, parse reads nothing more and every
        // later field keeps its default below.
        boolean outOfNetworkIndicator = (sectionData.readUnsignedByte() & 128) != 0;
        List components = Collections.EMPTY_LIST;
        // This value marks a time that was not read; both times stay at it unless the matching
        // flags call for a timestamp.
        long programSplicePts = -9223372036854775807L;
        long breakDurationUs = -9223372036854775807L;
        boolean programSpliceFlag = false;
        boolean durationFlag = false;
        boolean spliceImmediateFlag = false;
        boolean autoReturn = false;
        int uniqueProgramId = 0;
        int availNum = 0;
        int availsExpected = 0;
        if (!outOfNetworkIndicator) {
            // Only the top four bits are used; the low four bits of this byte are ignored.
            int flags = sectionData.readUnsignedByte();
            programSpliceFlag = (flags & 128) != 0;
            durationFlag = (flags & 64) != 0;
            boolean breakDurationPresent = (flags & 32) != 0;
            spliceImmediateFlag = (flags & 16) != 0;
            // The single program time is present only when durationFlag is set and
            // spliceImmediateFlag is clear; immediate splices carry no time bytes.
            if (durationFlag && !spliceImmediateFlag) {
                programSplicePts = TimeSpan.readTimestamp(sectionData, ptsAdjustment);
            }
            // With durationFlag clear, a count byte and that many components follow; with it set,
            // components stays the empty list.
            if (!durationFlag) {
                int componentCount = sectionData.readUnsignedByte();
                components = new ArrayList<>(componentCount);
                for (int i = 0; i < componentCount; i++) {
                    int componentTag = sectionData.readUnsignedByte();
                    long componentSplicePts;
                    // Immediate components have no time bytes, so their time is the unset marker,
                    // which is still passed through adjustTsTimestamp.
                    if (!spliceImmediateFlag) {
                        componentSplicePts = TimeSpan.readTimestamp(sectionData, ptsAdjustment);
                    } else {
                        componentSplicePts = -9223372036854775807L;
                    }
                    components.add(new Component(componentTag, componentSplicePts, timestampAdjuster.adjustTsTimestamp(componentSplicePts)));
                }
            }
            // Only bit 7 (autoReturn) and bit 0 of this byte are used. Multiplying before dividing
            // keeps precision: 90000 ticks become 90000 * 1000 / 90 = 1000000 µs, one second. Even
            // the largest 33-bit value times 1000 fits in a long.
            if (breakDurationPresent) {
                long firstByte = sectionData.readUnsignedByte();
                autoReturn = (firstByte & 128L) != 0L;
                // 33-bit duration in 90 kHz ticks, converted to microseconds
                breakDurationUs = ((firstByte & 1L) << 32 | sectionData.readUnsignedInt()) * 1000L / 90L;
            }
            // These three fields always follow the optional parts, so their position depends on
            // the flags read above.
            uniqueProgramId = sectionData.readUnsignedShort();
            availNum = sectionData.readUnsignedByte();
            availsExpected = sectionData.readUnsignedByte();
        }
        // programSpliceTimeUs comes from passing programSplicePts through timestampAdjuster, even
        // when no time was read.
        return new SpliceInsertCommand(spliceEventId,
                outOfNetworkIndicator,
                programSpliceFlag,
                durationFlag,
                spliceImmediateFlag,
                programSplicePts,
                timestampAdjuster.adjustTsTimestamp(programSplicePts),
                components,
                autoReturn,
                breakDurationUs,
                uniqueProgramId,
                availNum,
                availsExpected);
    }

    /**
     * Field order must match the Parcel constructor exactly. Booleans are written as one byte, 1
     * or 0, and read back by comparing with 1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.spliceEventId);
        dest.writeByte(this.outOfNetworkIndicator ? (byte)1 : 0);
        dest.writeByte(this.programSpliceFlag ? (byte)1 : 0);
        dest.writeByte(this.durationFlag ? (byte)1 : 0);
        dest.writeByte(this.spliceImmediateFlag ? (byte)1 : 0);
        dest.writeLong(this.programSplicePts);
        dest.writeLong(this.programSpliceTimeUs);
        // The count goes first so the reader knows how many component entries to read back.
        int componentsSize = this.components.size();
        dest.writeInt(componentsSize);

        for(int i = 0; i < componentsSize; ++i) {
            ((Component)this.components.get(i)).writeToParcel2(dest);
        }

        dest.writeByte(this.autoReturn ? (byte)1 : 0);
        dest.writeLong(this.breakDurationUs);
        dest.writeInt(this.uniqueProgramId);
        dest.writeInt(this.availNum);
        dest.writeInt(this.availsExpected);
    }

    public SpliceInsertCommand(long spliceEventId, boolean outOfNetworkIndicator, boolean programSpliceFlag, boolean durationFlag, boolean spliceImmediateFlag, long programSplicePts, long programSpliceTimeUs, List components, boolean autoReturn, long breakDurationUs, int uniqueProgramId, int availNum, int availsExpected) {
        this.spliceEventId = spliceEventId;
        this.outOfNetworkIndicator = outOfNetworkIndicator;
        this.programSpliceFlag = programSpliceFlag;
        this.durationFlag = durationFlag;
        this.spliceImmediateFlag = spliceImmediateFlag;
        this.programSplicePts = programSplicePts;
        this.programSpliceTimeUs = programSpliceTimeUs;
        // unmodifiableList wraps the given list rather than copying it, so later changes to the
        // passed list show through.
        this.components = Collections.unmodifiableList(components);
        this.autoReturn = autoReturn;
        this.breakDurationUs = breakDurationUs;
        this.uniqueProgramId = uniqueProgramId;
        this.availNum = availNum;
        this.availsExpected = availsExpected;
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; any change to one side must be made
     * on the other.
     */
    public SpliceInsertCommand(Parcel in) {
        this.spliceEventId = in.readLong();
        this.outOfNetworkIndicator = in.readByte() == 1;
        this.programSpliceFlag = in.readByte() == 1;
        this.durationFlag = in.readByte() == 1;
        this.spliceImmediateFlag = in.readByte() == 1;
        this.programSplicePts = in.readLong();
        this.programSpliceTimeUs = in.readLong();
        int componentsSize = in.readInt();
        List<Component> components = new ArrayList<>(componentsSize);

        for(int i = 0; i < componentsSize; ++i) {
            components.add(Component.readFromParcel(in));
        }

        this.components = Collections.unmodifiableList(components);
        this.autoReturn = in.readByte() == 1;
        this.breakDurationUs = in.readLong();
        this.uniqueProgramId = in.readInt();
        this.availNum = in.readInt();
        this.availsExpected = in.readInt();
    }

    /**
     * One component's tag with its raw splice time and the time after timestampAdjuster; it is
     * parceled as int, long, long.
     */
    public static final class Component {
        public final long adjustedSpliceTimeUs;
        public final long spliceTimeUs;
        public final int componentTag;

        public void writeToParcel2(Parcel dest) {
            dest.writeInt(this.componentTag);
            dest.writeLong(this.spliceTimeUs);
            dest.writeLong(this.adjustedSpliceTimeUs);
        }

        public static Component readFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads happen in the order they were
            // written: tag, raw time, then adjusted time.
            return new Component(in.readInt(), in.readLong(), in.readLong());
        }

        public Component(int componentTag, long spliceTimeUs, long adjustedSpliceTimeUs) {
            this.componentTag = componentTag;
            this.spliceTimeUs = spliceTimeUs;
            this.adjustedSpliceTimeUs = adjustedSpliceTimeUs;
        }
    }
}
