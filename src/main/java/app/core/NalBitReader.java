/*
 * Reads bits MSB-first from a byte range [offset, limit) of NAL data, skipping each 0x03 byte that
 * follows two zero bytes. It decodes unsigned and signed Exp-Golomb codes. The position is
 * bytePosition plus bitPosition (0–7). Every method that moves the position ends with validate,
 * which fails unless the position lies within the limit. canReadBits and hasMoreRbspData look
 * ahead and leave the position where it was.
 */
package app.core;

import com.google.android.exoplayer2.util.Assertions;

public final class NalBitReader {
    public byte[] data;
    public int limit;
    public int bitPosition;
    public int bytePosition;

    public NalBitReader(byte[] data, int offset, int limit) {
        setData(data, offset, limit);
    }

    public void setData(byte[] data, int offset, int limit) {
        this.data = data;
        this.bytePosition = offset;
        this.limit = limit;
        this.bitPosition = 0;
        validate();
    }

    public boolean canReadBits(int numBits) {
        int oldByteOffset = this.bytePosition;
        // Example: at bitPosition 7, asking for 10 bits gives numBytes 1 and newBitOffset 9. That
        // is more than 7, so the target becomes two bytes further at bit 1.
        int numBytes = numBits / 8;
        int newByteOffset = oldByteOffset + numBytes;
        int newBitOffset = this.bitPosition + numBits - numBytes * 8;
        if (newBitOffset > 7) {
            newByteOffset++;
            newBitOffset -= 8;
        }
        // Each escape byte inside the span pushes the end one byte further. The i += 2 jump moves
        // past the byte just matched.
        for (int i = oldByteOffset + 1; i <= newByteOffset && newByteOffset < this.limit; i++) {
            if (isEmulationPrevention(i)) {
                newByteOffset++;
                i += 2;
            }
        }
        // Ending exactly at the limit is allowed only on a byte boundary.
        return newByteOffset < this.limit || (newByteOffset == this.limit && newBitOffset == 0);
    }

    public boolean readBit() {
        // 128 >> bitPosition selects the bit counted from the most significant end.
        boolean returnValue = (this.data[this.bytePosition] & (128 >> this.bitPosition)) != 0;
        advanceBit();
        return returnValue;
    }

    public int readBits(int numBits) {
        int returnValue = 0;
        this.bitPosition += numBits;
        while (true) {
            int i = this.bitPosition;
            if (i <= 8) {
                break;
            }
            this.bitPosition = i - 8;
            returnValue |= (this.data[this.bytePosition] & 255) << this.bitPosition;
            this.bytePosition += !isEmulationPrevention(this.bytePosition + 1) ? 1 : 2;
        }
        int returnValue2 = returnValue | ((this.data[this.bytePosition] & 255) >> (8 - this.bitPosition));
        int returnValue3 = (-1 >>> (32 - numBits)) & returnValue2;
        int i2 = this.bitPosition;
        // If the read ends exactly on a byte boundary, the position moves on to the next byte,
        // skipping an escape byte if one is there.
        if (i2 == 8) {
            this.bitPosition = 0;
            this.bytePosition += !isEmulationPrevention(this.bytePosition + 1) ? 1 : 2;
        }
        validate();
        return returnValue3;
    }

    public boolean hasMoreRbspData() {
        int tempByteOffset = this.bytePosition;
        int tempBitOffset = this.bitPosition;
        int leadingZeros = 0;
        // Counts zero bits until a one bit or the limit; readBit also consumes the one bit.
        while (this.bytePosition < this.limit && !readBit()) {
            leadingZeros++;
        }
        // Reaching the limit means only zero bits remain, which rules out more payload.
        boolean morePayloadData = this.bytePosition != this.limit;
        this.bytePosition = tempByteOffset;
        this.bitPosition = tempBitOffset;
        // The original position was restored above, and 2n+1 bits must be readable from it, where
        // n is the number of zeros counted.
        if (morePayloadData && canReadBits((leadingZeros * 2) + 1)) {
            return true;
        }
        return false;
    }

    public int readUnsignedGolomb() {
        return readUnsignedExpGolomb();
    }

    public int readSignedExpGolomb() {
        int result = readUnsignedExpGolomb();
        // Maps codes 0, 1, 2, 3, 4 to 0, 1, -1, 2, -2.
        return (result % 2 == 0 ? -1 : 1) * ((result + 1) / 2);
    }

    public final int readUnsignedExpGolomb() {
        int leadingZeros = 0;
        while (!readBit()) {
            leadingZeros++;
        }
        // Example: bits 00101 give two leading zeros, and the loop consumes the terminating 1.
        // readBits(2) then returns 1, so the result is 3 + 1 = 4.
        return ((1 << leadingZeros) - 1) + (leadingZeros > 0 ? readBits(leadingZeros) : 0);
    }

    // true for the 0x03 byte of a 0x00 0x00 0x03 sequence
    public final boolean isEmulationPrevention(int offset) {
        // Requiring 2 <= offset < limit keeps the two preceding indexes and the tested index
        // inside the range.
        return 2 <= offset && offset < this.limit && this.data[offset] == 3 && this.data[offset + -2] == 0 && this.data[offset + -1] == 0;
    }

    public void advanceBit() {
        int n = this.bitPosition + 1;
        this.bitPosition = n;
        if (n == 8) {
            this.bitPosition = 0;
            // Moves past the escape byte when the next byte is one.
            this.bytePosition += isEmulationPrevention(this.bytePosition + 1) ? 2 : 1;
        }
        validate();
    }

    public void skipBits(int numBits) {
        int oldByteOffset = this.bytePosition;
        this.bytePosition += numBits / 8;
        this.bitPosition += numBits - ((numBits / 8) * 8);
        if (this.bitPosition > 7) {
            this.bytePosition++;
            this.bitPosition -= 8;
        }
        // Applies the same escape-byte adjustment as canReadBits, but to the real position.
        for (int i = oldByteOffset + 1; i <= this.bytePosition; i++) {
            if (isEmulationPrevention(i)) {
                this.bytePosition++;
                i += 2;
            }
        }
        validate();
    }

    public final void validate() {
        // Assertions.checkState throws IllegalStateException when the position is negative or
        // beyond the limit.
        boolean z = this.bytePosition >= 0 && (this.bytePosition < this.limit || (this.bytePosition == this.limit && this.bitPosition == 0));
        Assertions.checkState(z);
    }
}
