/*
 * Splits a continuous AC-4 byte stream into frames with a three-state machine: scan for the
 * two-byte sync word, collect a 16-byte header, then copy the rest of the frame. The parsed header
 * may replace the track format and sets the frame size and duration. Each finished frame gets
 * sample metadata, with its timestamp stepped forward by one frame duration. State and byte
 * progress persist across consume calls, so a frame may span several payloads. createTracks must
 * run before consume, and seek returns the reader to sync scanning.
 */
package app.core;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.Ac4Util;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

/**
 * Parses a continuous ac-4 byte stream and extracts individual frames.
 */
public final class Ac4Reader implements ElementaryStreamReader {

    public final String language;
    /**
     * syncFrame and headerBuffer wrap the same 16-byte array: header bytes are read in through
     * headerBuffer and parsed bit by bit through syncFrame.
     */
    public final ParsableBitArray syncFrame;
    public final ParsableByteArray headerBuffer;

    public String formatId;
    public TrackOutput output;

    public Format format;
    public long sampleDurationUs;

    public int state;
    /**
     * Progress within the current frame, and it includes the header bytes.
     */
    public int bytesRead;
    /**
     * Kept across calls so that a sync word split between two payloads is still found.
     */
    public boolean lastByteWasSync;
    public boolean crcPresent;

    public long timeUs;
    public int frameSize;

    public Ac4Reader() {
        this(/* language= */ null);
    }

    public Ac4Reader(String language) {
        syncFrame = new ParsableBitArray(new byte[16]);
        headerBuffer = new ParsableByteArray(syncFrame.data);
        state = STATE_FINDING_SYNC;
        // Marks the time as unknown; no sample metadata is written until packetStarted supplies a
        // time.
        timeUs = -9223372036854775807L;
        this.language = language;
    }

    @Override
    public void seek() {
        state = STATE_FINDING_SYNC;
        bytesRead = 0;
        lastByteWasSync = false;
        crcPresent = false;
        timeUs = -9223372036854775807L;
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        // generateNewId must come before the format id and track id are read.
        idGenerator.generateNewId();
        formatId = idGenerator.getFormatId();
        output = extractorOutput.track(idGenerator.getTrackId(), 1);
    }

    @Override
    public void packetStarted(long pesTimeUs, int flags) {
        // A packet without a time keeps the time extrapolated from earlier frames.
        if (pesTimeUs != -9223372036854775807L) {
            timeUs = pesTimeUs;
        }
    }

    @Override
    public void packetFinished() {
        // Do nothing.
    }

    @Override
    public void consume(ParsableByteArray data) {
        Assertions.checkStateNotNull(output);
        while (data.bytesLeft() > 0) {
            switch (state) {
                case STATE_FINDING_SYNC:
                    if (findSyncHeader(data)) {
                        state = STATE_READING_HEADER;
                        // findSyncHeader consumed the sync bytes, so they are written back into
                        // the first two header positions, and bytesRead = 2 makes reading resume
                        // at index 2.
                        headerBuffer.getData()[0] = (byte) 0xAC;
                        headerBuffer.getData()[1] = (byte) (crcPresent ? 0x41 : 0x40);
                        bytesRead = 2;
                    }
                    break;

                case STATE_READING_HEADER:
                    // Returns false when the data runs out; bytesRead keeps the progress for the
                    // next call.
                    if (readBytesInto(data, headerBuffer.getData(), 16)) {
                        parseSyncFrame();
                        headerBuffer.setPosition(0);
                        // The header is also written as part of the sample.
                        output.sampleData(headerBuffer, 16);
                        state = STATE_READING_SAMPLE;
                    }
                    break;

                case STATE_READING_SAMPLE:
                    // bytesRead continues from 16, so frameSize is compared against the whole
                    // frame, header included.
                    int bytesToRead = Math.min(data.bytesLeft(), frameSize - bytesRead);
                    output.sampleData(data, bytesToRead);
                    bytesRead += bytesToRead;
                    if (bytesRead == frameSize) {
                        // Frames finished before any time is known get no metadata, and timeUs is
                        // not advanced for them.
                        if (timeUs != -9223372036854775807L) {
                            output.sampleMetadata(timeUs, 1, frameSize, 0, null);
                            timeUs += sampleDurationUs;
                        }
                        state = STATE_FINDING_SYNC;
                    }
                    break;
            }
        }
    }

    private void parseSyncFrame() {
        syncFrame.setPosition(0);
        Ac4Util.SyncFrameInfo syncFrameInfo = Ac4Util.parseAc4SyncframeInfo(syncFrame);
        // A new format is built and pushed only when channels, rate or MIME type differ from the
        // current one.
        if (format == null
                || syncFrameInfo.channelCount != format.channelCount
                || syncFrameInfo.sampleRate != format.sampleRate
                || !"audio/ac4".equals(format.sampleMimeType)) {
            format = new Format.Builder()
                    .setId(formatId)
                    .setSampleMimeType("audio/ac4")
                    .setChannelCount(syncFrameInfo.channelCount)
                    .setSampleRate(syncFrameInfo.sampleRate)
                    .setLanguage(language)
                    .build();
            output.format(format);
        }
        frameSize = syncFrameInfo.frameSize;
        // For example, 2048 samples at 48000 Hz gives 2048 × 1000000 / 48000 = 42666 µs,
        // truncated.
        sampleDurationUs = syncFrameInfo.sampleCount * 1000000L / format.sampleRate;
    }

    // Looks for the 0xAC40 / 0xAC41 sync word; 0xAC41 marks a frame carrying a CRC.
    private boolean findSyncHeader(ParsableByteArray buffer) {
        // For bytes AC AC 40, the second AC keeps the flag set and the 40 then completes the sync
        // word.
        while (buffer.bytesLeft() > 0) {
            if (!lastByteWasSync) {
                lastByteWasSync = buffer.readUnsignedByte() == 0xAC;
                continue;
            }
            int nextByte = buffer.readUnsignedByte();
            lastByteWasSync = nextByte == 0xAC;
            if (nextByte == 0x40 || nextByte == 0x41) {
                crcPresent = nextByte == 0x41;
                return true;
            }
        }
        return false;
    }

    /**
     * Copies at most the bytes still missing to reach count, starting at offset bytesRead.
     */
    private boolean readBytesInto(ParsableByteArray source, byte[] target, int count) {
        int bytesToRead = Math.min(source.bytesLeft(), count - bytesRead);
        source.readBytes(target, bytesRead, bytesToRead);
        bytesRead += bytesToRead;
        return bytesRead == count;
    }

    /**
     * Values of state, which consume switches on.
     */
    private static final int STATE_FINDING_SYNC = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_SAMPLE = 2;
}
