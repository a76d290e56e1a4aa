/*
 * Wraps an entire byte array as a byte string whose data starts at getOffset(), which is 0 here.
 * Byte reads index the array directly, and substring returns a BoundedByteString view over the
 * same array. Equality checks cheap conditions first, then compares the bytes.
 */
package app.core;

public class ArrayByteString extends LeafByteString {

    public final byte[] bytes;

    public ArrayByteString(byte[] bytes) {
        super(null);
        // Calling getClass() makes a null array throw NullPointerException here, before it is
        // stored.
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is tested in order: identity, ByteString type, size, then the empty case. For
        // two array-backed strings, cached hashes that are both non-zero and differ end the test
        // early. After that, the bytes are compared pairwise, starting at each side's offset.
        int thisIndex = getOffset();
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteString)) {
            return false;
        }
        if (size() != ((ByteString) obj).size()) {
            return false;
        }
        if (size() == 0) {
            return true;
        }
        if (obj instanceof ArrayByteString) {
            ArrayByteString other = (ArrayByteString) obj;
            int thisHash = peekCachedHashCode();
            int otherHash = other.peekCachedHashCode();
            if (thisHash != 0 && otherHash != 0 && thisHash != otherHash) {
                return false;
            }
            int size = size();
            if (size > other.size()) {
                throw new IllegalArgumentException("Length too large: " + size + size());
            } else if (size <= other.size()) {
                byte[] thisBytes = this.bytes;
                byte[] otherBytes = other.bytes;
                int otherIndex = other.getOffset();
                while (thisIndex < getOffset() + size) {
                    if (thisBytes[thisIndex] != otherBytes[otherIndex]) {
                        return false;
                    }
                    thisIndex++;
                    otherIndex = otherIndex + 1;
                }
                return true;
            } else {
                throw new IllegalArgumentException("Ran off end of other: 0, " + size + ", " + other.size());
            }
        }
        // A ByteString that is not array-backed decides equality itself, with this string as the
        // argument.
        return obj.equals(this);
    }

    @Override
    public byte internalByteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    @Override
    public final int partialHash(int h, int offset, int length) {
        // The caller's offset is shifted by getOffset() so that hashing starts at the right index
        // in the backing array.
        return ByteHashing.hashBytes(h, this.bytes, getOffset() + offset, length);
    }

    @Override
    public final ByteString substring(int begin, int end) {
        // Example: begin 2, end 5 gives length 3, so the result is a view of three bytes starting
        // at array index 2. The array is shared, not copied.
        int length = ByteString.checkRange(begin, end, size());
        if (length == 0) {
            return ByteString.EMPTY;
        }
        return new BoundedByteString(this.bytes, getOffset() + begin, length);
    }

    @Override
    public final void writeTo(ByteOutput output) {
        ((ArrayByteOutput) output).write(this.bytes, 0, size());
    }

    public int getOffset() {
        return 0;
    }
}
