package app.core;

public abstract class PackedFloats {

    // Packs the raw bits of two floats into one long, the first in the high half.
    public static final long packOffset(float high, float low) {
        long hi32 = ((long) Float.floatToRawIntBits(high)) << 32;
        // Masking drops sign extension, so a negative low float cannot set bits in the high half.
        long lo32 = Float.floatToRawIntBits(low) & 0xffffffffL;
        return PackedOffset.fromBits(hi32 | lo32);
    }

    /**
     * Same bit layout as packOffset, wrapped as a size.
     */
    public static final long packSize(float high, float low) {
        long hi32 = ((long) Float.floatToRawIntBits(high)) << 32;
        long lo32 = Float.floatToRawIntBits(low) & 0xffffffffL;
        return PackedSize.fromBits(hi32 | lo32);
    }
}
