package app.core;

import com.google.android.exoplayer2.util.Log;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.TrackOutput;

/**
 * Extracts CEA-608/708 caption bytes from SEI payloads and writes them to every track output.
 */
public abstract class CeaUtil {

  /**
   * Parses SEI messages and outputs any contained CEA-608/708 caption data to the given outputs.
   *
   * @param presentationTimeUs The presentation time of the sample in microseconds.
   * @param preFilterData Buffer to read the SEI messages from, positioned at the first message.
   * @param outputs Track outputs that receive the caption data.
   */
  public static void parseSeiMessages(
          long presentationTimeUs, ParsableByteArray preFilterData, TrackOutput[] outputs) {
    while (preFilterData.bytesLeft() > 1 /* last byte will be rbsp_trailing_bits */) {
      // The payload type uses the same 0xFF-run encoding as the size, so one reader serves both.
      int payloadType = readPayloadSize(preFilterData);
      int payloadSize = readPayloadSize(preFilterData);

      // Computed before the body is read, so the loop resumes at the next payload however many
      // bytes the branch below consumed.
      int nextPayloadOffset = preFilterData.getPosition() + payloadSize;

      // A truncated size or a size past the buffer end jumps to the limit, which ends the loop.
      if (payloadSize == -1 || payloadSize > preFilterData.bytesLeft()) {
        Log.i("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
        nextPayloadOffset = preFilterData.limit();
      } else if (payloadType == 4 && payloadSize >= 8) {
        int countryCode = preFilterData.readUnsignedByte();
        int providerCode = preFilterData.readUnsignedShort();
        // the user identifier is only present for provider code 0x31
        int userIdentifier =
                providerCode == 0x31 ? preFilterData.readInt() : 0;
        int userDataTypeCode = preFilterData.readUnsignedByte();
        // Only provider 0x2F has one extra byte before the caption data.
        if (providerCode == 0x2F) {
          preFilterData.skipBytes(1);
        }
        boolean messageIsSupportedCeaCaption =
                countryCode == 0xB5
                        && (providerCode == 0x31 || providerCode == 0x2F)
                        && userDataTypeCode == 0x03;
        if (providerCode == 0x31) {
          // the user identifier must be "GA94" (0x47413934)
          boolean messageIsSupportedWhenProviderCodeIsAtsc = userIdentifier == 0x47413934;
          messageIsSupportedCeaCaption &= messageIsSupportedWhenProviderCodeIsAtsc;
        }
        if (messageIsSupportedCeaCaption) {
          parseCaptionData(presentationTimeUs, preFilterData, outputs);
        }
      }
      preFilterData.setPosition(nextPayloadOffset);
    }
  }

  /**
   * Parses caption data and writes it to every output.
   *
   * @param presentationTimeUs The presentation time of the sample in microseconds.
   * @param seiBuffer Buffer to read caption data from, positioned at the start of the caption.
   * @param outputs Track outputs that receive the caption data.
   */
  public static void parseCaptionData(
          long presentationTimeUs, ParsableByteArray seiBuffer, TrackOutput[] outputs) {
    int ccData = seiBuffer.readUnsignedByte();
    // With bit 0x40 clear, nothing is written to any output.
    if ((ccData & 0x40) == 0) {
      return;
    }
    seiBuffer.skipBytes(1);
    // The low five bits count three-byte triplets, so ccData 0x43 gives 3 * 3 = 9 bytes.
    int sampleLength = (ccData & 0x1F) * 3;
    int sampleStartPosition = seiBuffer.getPosition();
    for (TrackOutput output : outputs) {
      // Rewinds for each output so that every output receives the same bytes.
      seiBuffer.setPosition(sampleStartPosition);
      output.sampleData(seiBuffer, sampleLength);
      // At this sentinel time the bytes are still written, but no sample metadata is.
      if (presentationTimeUs != -9223372036854775807L) {
        int flags = 1;
        output.sampleMetadata(presentationTimeUs, flags, sampleLength, 0, null);
      }
    }
  }

  public static int readPayloadSize(ParsableByteArray seiBuffer) {
    int payloadSize = 0;
    int b;
    // The value is a run of 0xFF bytes plus one final byte, all summed; -1 if the buffer runs out.
    do {
      if (seiBuffer.bytesLeft() == 0) {
        return -1;
      }
      b = seiBuffer.readUnsignedByte();
      // Bytes FF FF 05 sum to 255 + 255 + 5 = 515.
      payloadSize += b;
    } while (b == 255);
    return payloadSize;
  }
}
