/*
 * Finds a byte position in an MPEG program stream for a target time: the base seeker picks where
 * to probe, and the nested searcher judges each probe. At each probe the searcher copies up to
 * 20000 bytes from the current input position into its reused buffer. It walks pack start codes,
 * reads each pack's SCR and converts it through the adjuster, then reports whether the window lies
 * before, after or on the target. Between SCR reads it skips the rest of each pack so the scan
 * lands on the next pack start. release empties the buffer.
 */
package app.core;

import java.io.IOException;

public final class MpegPsTimestampSeeker extends TimestampSeeker {

   public MpegPsTimestampSeeker(PtsAdjuster timestampAdjuster, long durationUs, long inputLength) {
      super(new TimestampSeeker.DefaultTimestampConverter(), new MpegPsTimestampSeeker.PsTimestampSearcher(timestampAdjuster), durationUs, 0L, durationUs + 1L, 0L, inputLength, 188L, 1000);
   }

   public static int peekBigEndianInt(byte[] data, int offset) {
      return readBigEndianInt(data, offset);
   }

   /**
    * Joins four bytes, most significant first; masking with 255 stops sign extension, so bytes 00
    * 00 01 BA give 442. offset + 3 must lie inside the array.
    */
   public static int readBigEndianInt(byte[] data, int offset) {
      return (data[offset] & 255) << 24 | (data[offset + 1] & 255) << 16 | (data[offset + 2] & 255) << 8 | data[offset + 3] & 255;
   }

   /**
    * The buffer is overwritten by every searchForTimestamp call, so its contents belong only to
    * the search in progress.
    */
   public static final class PsTimestampSearcher implements TimestampSeeker.TimestampSearcher {
      public final PacketBuffer buffer;
      public final PtsAdjuster timestampAdjuster;

      public PsTimestampSearcher(PtsAdjuster timestampAdjuster) {
         this.timestampAdjuster = timestampAdjuster;
         this.buffer = new PacketBuffer();
      }

      /**
       * Positions inside the buffer are turned into input positions by adding bufferStartOffset.
       * Example: with a target of 500000 and SCRs of 100000 and then 450000, the first is kept as
       * the last SCR below target, and the second passes 100000 + 450000 > 500000, so the result
       * is the position just after the second SCR.
       */
      public final TimestampSeeker.TimestampSearchResult searchForTimestampInPackHeader(PacketBuffer packet, long targetTimestamp, long bufferStartOffset) {
         int lastPackEndOffset = -1;
         int lastScrOffset = -1;
         // This sentinel means no SCR has been seen yet; once an SCR is stored, the pack skip
         // below also sets lastPackEndOffset.
         long lastScrTimestamp = -9223372036854775807L;

         while (packet.bytesLeft() >= 4) {
            // 0x000001BA: pack start code
            if (MpegPsTimestampSeeker.peekBigEndianInt(packet.getData(), packet.getPosition()) != 442) {
               // Slides one byte at a time until the four bytes at the position form a pack start
               // code.
               packet.skipBytes(1);
               continue;
            }

            packet.skipBytes(4);
            // The sentinel result means this pack has no usable SCR; the pack is still skipped
            // below.
            long scrValue = PackHeaderReader.readScrValue(packet);
            if (scrValue != -9223372036854775807L) {
               long scrTimestamp = this.timestampAdjuster.adjust(scrValue);
               if (scrTimestamp > targetTimestamp) {
                  // The first SCR is already past the target, so the target lies before this
                  // window.
                  if (lastScrTimestamp == -9223372036854775807L) {
                     return TimestampSeeker.TimestampSearchResult.overestimatedResult(scrTimestamp, bufferStartOffset);
                  }

                  // Points at the previous SCR, the last one not past the target.
                  return TimestampSeeker.TimestampSearchResult.targetFoundResult(bufferStartOffset + lastScrOffset);
               }

               // Close enough to the target: within 100 ms.
               if (100000L + scrTimestamp > targetTimestamp) {
                  return TimestampSeeker.TimestampSearchResult.targetFoundResult(bufferStartOffset + packet.getPosition());
               }

               lastScrOffset = packet.getPosition();
               lastScrTimestamp = scrTimestamp;
            }

            skipPackHeaders(packet);
            lastPackEndOffset = packet.getPosition();
         }

         // Every SCR was below the target, so the search goes on after the last pack that was
         // fully skipped.
         if (lastScrTimestamp != -9223372036854775807L) {
            return TimestampSeeker.TimestampSearchResult.underestimatedResult(lastScrTimestamp, bufferStartOffset + lastPackEndOffset);
         } else {
            return TimestampSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
         }
      }

      // Moves past the rest of the pack header, an optional system header and any following
      // PES packets; jumps to the limit when the data ends early.
      public static void skipPackHeaders(PacketBuffer packet) {
         int limit = packet.limit();
         // Ten bytes cover the nine skipped bytes plus the byte whose low three bits give the
         // stuffing length, from 0 to 7.
         if (packet.bytesLeft() < 10) {
            packet.setPosition(limit);
            return;
         }

         packet.skipBytes(9);
         int stuffingLength = packet.readUnsignedByte() & 7;
         if (packet.bytesLeft() < stuffingLength) {
            packet.setPosition(limit);
            return;
         }

         packet.skipBytes(stuffingLength);
         if (packet.bytesLeft() < 4) {
            packet.setPosition(limit);
            return;
         }

         // 0x000001BB: system header
         if (MpegPsTimestampSeeker.peekBigEndianInt(packet.getData(), packet.getPosition()) == 443) {
            packet.skipBytes(4);
            // The length counts the bytes after this two-byte field.
            int headerLength = packet.readUnsignedShort();
            if (packet.bytesLeft() < headerLength) {
               packet.setPosition(limit);
               return;
            }

            packet.skipBytes(headerLength);
         }

         while (packet.bytesLeft() >= 4) {
            int startCode = MpegPsTimestampSeeker.peekBigEndianInt(packet.getData(), packet.getPosition());
            // Stops at a pack start code, a program end code or anything that is no start code.
            if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
               break;
            }

            packet.skipBytes(4);
            if (packet.bytesLeft() < 2) {
               packet.setPosition(limit);
               return;
            }

            int packetLength = packet.readUnsignedShort();
            // Clamping to the limit makes a truncated PES packet end the loop instead of
            // overrunning the data.
            packet.setPosition(Math.min(packet.limit(), packet.getPosition() + packetLength));
         }
      }

      @Override
      public TimestampSeeker.TimestampSearchResult searchForTimestamp(MediaInput input, long targetTimestamp) throws IOException {
         long position = input.getPosition();
         // The value is at most 20000, so the cast cannot overflow; at the end of the input it is
         // 0, and the scan returns the no-timestamp result.
         int bytesToSearch = (int) Math.min(20000L, input.getLength() - position);
         this.buffer.reset(bytesToSearch);
         input.peekFully(this.buffer.getData(), 0, bytesToSearch);
         return this.searchForTimestampInPackHeader(this.buffer, targetTimestamp, position);
      }

      @Override
      public void release() {
         // Swapping in the empty array lets go of the large scan array.
         this.buffer.reset(MediaUtil.EMPTY_BYTE_ARRAY);
      }
   }
}
