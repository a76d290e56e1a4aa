/*
 * Parses JPEG files that may contain an embedded motion photo. e() checks the header. i() is then
 * called repeatedly to drive a state machine that reads markers and segment lengths and scans APP1
 * segments for XMP, which can supply mpOffset. At the start-of-scan marker it either finishes with
 * a single image track or seeks to mpOffset and hands the remaining data to a y65 reader through
 * gm7. Every helper reuses scratch.
 */
package app.core;

import java.io.IOException;

import app.core.a47;
import app.core.d65;
import app.core.e65;
import app.core.g15;
import app.core.gm7;
import app.core.hm7;
import app.core.iu2;
import app.core.y65;
import app.core.y79;
import app.core.zr;

// States: 0 read marker, 1 read segment length, 2 read segment, 4 seek to motion photo,
// 5 read motion photo, 6 done.
public final class JpegExtractor implements Extractor {

    /**
     * Created in readMotionPhoto and dropped when a(0, ...) restarts parsing.
     */
    public y65 motionPhotoReader;
    /**
     * Holds the first XMP result; once it is set, later XMP segments are ignored.
     */
    public e65 xmpMeta;
    /**
     * Wraps the input from mpOffset on. It is rebuilt when state 5 receives a different input
     * object.
     */
    public gm7 motionReader;
    public ExtractorInput input;
    public ExtractorOutput output;
    /**
     * Six bytes fit the largest read, the Exif check in e(). Each helper resizes it with L()
     * before reading.
     */
    public final ParsableByteArray scratch = new ParsableByteArray(6);
    public int marker;
    /**
     * The segment payload size, with the two length bytes already excluded.
     */
    public int segmentLength;
    public int state;
    /**
     * Stays -1 unless XMP supplies an offset. readMarker checks it to choose between finishing and
     * seeking.
     */
    public long mpOffset = -1L;

    @Override
    public void a(long position, long timeUs) {
        // A seek to position 0 restarts marker parsing. During state 5 the seek is passed to the
        // motion photo reader; in any other case nothing changes.
        if (position == 0L) {
            state = 0;
            motionPhotoReader = null;
        } else if ((state == 5)) {
            ((y65) zr.e(motionPhotoReader)).a(position, timeUs);
        }
    }

    /**
     * The stored length counts its own two bytes, so a length of 16 skips the 14 bytes that follow
     * it.
     */
    public final void skipSegment(ExtractorInput extractorInput) throws IOException {
        scratch.L(2);
        extractorInput.r(scratch.d(), 0, 2);
        extractorInput.j(scratch.J() - 2);
    }

    @Override
    public void c(ExtractorOutput extractorOutput) {
        output = extractorOutput;
    }

    /**
     * Declares the plain image track without metadata, ends track output and sets state 6, after
     * which i() returns -1.
     */
    public final void finish() {
        addImageTrack();
        ((ExtractorOutput) zr.e(output)).i();
        output.n(new a47.b(-9223372036854775807L));
        state = 6;
    }

    @Override
    public boolean e(ExtractorInput extractorInput) throws IOException {
        // Start-of-image marker
        if (readUnsignedShort(extractorInput) != 65496) {
            return false;
        }

        marker = readUnsignedShort(extractorInput);
        // Skip an APP0 segment
        if (marker == 65504) {
            skipSegment(extractorInput);
            marker = readUnsignedShort(extractorInput);
        }
        // Expect an APP1 segment
        if (marker != 65505) {
            return false;
        }

        // Skips the two-byte APP1 length to reach the header bytes.
        extractorInput.j(2);

        // F() consumes four of the six bytes and J() the last two; both must match for the check
        // to succeed.
        scratch.L(6);
        extractorInput.r(scratch.d(), 0, 6);
        // "Exif" followed by two zero bytes
        return scratch.F() == 1165519206L && scratch.J() == 0;
    }

    /**
     * Declares the track through output.a(1024, 4) with format image/jpeg and the given entries as
     * metadata. finish() calls it with no entries.
     */
    public final void addImageTrack(g15.b... metadataEntries) {
        ((ExtractorOutput) zr.e(output))
                .a(1024, 4)
                .a(new iu2.b()
                        .K("image/jpeg")
                        .X(new g15(metadataEntries))
                        .E());
    }

    public final int readUnsignedShort(ExtractorInput input) throws IOException {
        scratch.L(2);
        input.r(scratch.d(), 0, 2);
        return scratch.J();
    }

    /**
     * Returns 0 to keep reading, 1 after setting seekPosition.a to request a seek, and -1 once
     * parsing has finished. Any state not listed throws IllegalStateException.
     */
    @Override
    public int i(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        switch (state) {
            case 0 -> {
                readMarker(input);
                return 0;
            }
            case 1 -> {
                readSegmentLength(input);
                return 0;
            }
            case 2 -> {
                readXmpSegment(input);
                return 0;
            }
            case 4 -> {
                // The first pass in state 4 requests a seek to mpOffset. The pass after that seek
                // starts at mpOffset and reads the motion photo.
                if (input.getPosition() != mpOffset) {
                    seekPosition.a = mpOffset;
                    return 1;
                }
                readMotionPhoto(input);
                return 0;
            }
            case 5 -> {
                // Rebuilt when it is missing or when i() receives a different input object, so it
                // always wraps the current input.
                if (motionReader == null || input != this.input) {
                    this.input = input;
                    motionReader = new gm7(input, mpOffset);
                }
                int result = ((y65) zr.e(
                        motionPhotoReader)).i(motionReader, seekPosition);
                // A seek requested by the inner reader is shifted by mpOffset before being
                // returned. For example, with mpOffset 5000 a request for 100 becomes 5100.
                if (result == 1) {
                    seekPosition.a += mpOffset;
                }
                return result;
            }
            case 6 -> {
                return -1;
            }
            default -> throw new IllegalStateException();
        }
    }

    public final void readMarker(ExtractorInput input) throws IOException {
        scratch.L(2);
        input.readFully(scratch.d(), 0, 2);
        marker = scratch.J();
        // Start-of-scan marker
        if (marker == 65498) {
            // If XMP supplied an offset, the next call seeks to the motion photo; otherwise
            // parsing ends with the image track only.
            if (mpOffset != -1L) {
                state = 4;
            } else {
                finish();
            }
        } else if ((marker < 65488 || marker > 65497) && marker != 65281) {
            state = 1;
        }
    }

    public final void readXmpSegment(ExtractorInput input) throws IOException {
        // Only APP1 segments (65505, as in e()) are read into memory. The first string must be the
        // XMP namespace before the following string is parsed.
        if (marker == 65505) {
            ParsableByteArray segmentData = new ParsableByteArray(segmentLength);
            input.readFully(segmentData.d(), 0, segmentLength);
            if (xmpMeta == null && "http://ns.adobe.com/xap/1.0/".equals(segmentData.x())) {
                String xmpString = segmentData.x();
                if (xmpString != null) {
                    // input.a() gives the input length; readXmpMeta returns null when it is -1.
                    xmpMeta = readXmpMeta(xmpString, input.a());
                    if (xmpMeta != null) {
                        mpOffset = xmpMeta.d;
                    }
                }
            }
        } else {
            // Any segment that is not APP1 is skipped by its payload length.
            input.p(segmentLength);
        }
        // Every segment, whether read or skipped, leads back to marker reading.
        state = 0;
    }

    public final void readSegmentLength(ExtractorInput input) throws IOException {
        scratch.L(2);
        input.readFully(scratch.d(), 0, 2);
        // For example, a stored length of 16 leaves 14 payload bytes.
        segmentLength = scratch.J() - 2;
        state = 2;
    }

    public final void readMotionPhoto(ExtractorInput input) throws IOException {
        // Probes one byte at mpOffset; if there is none, parsing ends with the image track only.
        if (!input.g(scratch.d(), 0, 1, true)) {
            finish();
            return;
        }
        input.o();
        if (motionPhotoReader == null) {
            motionPhotoReader = new y65();
        }
        motionReader = new gm7(input, mpOffset);
        // If y65 accepts the data, it is set up with an hm7 built from mpOffset and the output,
        // and the motion photo track is declared. Otherwise only the image track is emitted.
        if (motionPhotoReader.e(motionReader)) {
            motionPhotoReader.c(new hm7(mpOffset,
                    (ExtractorOutput) zr.e(output)));
            outputMotionPhotoTrack();
        } else {
            finish();
        }
    }

    public final void outputMotionPhotoTrack() {
        // The image track now carries xmpMeta as metadata, cast to g15.b.
        addImageTrack((g15.b) zr.e(xmpMeta));
        state = 5;
    }

    /**
     * Returns null when the input length is unknown (-1) or y79.a cannot parse the XMP string.
     * Otherwise description.a builds the result for that length.
     */
    public static e65 readXmpMeta(String xmpString, long inputLength) throws IOException {
        if (inputLength == -1L) {
            return null;
        }
        d65 description = y79.a(xmpString);
        if (description == null) {
            return null;
        }
        return description.a(inputLength);
    }

    @Override
    public void release() {
        if (motionPhotoReader != null) {
            motionPhotoReader.release();
        }
    }
}
