/*
 * Packs two 32-bit floats into one long by their raw bit patterns, the first in the high 32 bits
 * and the second in the low 32. UNDEFINED holds NaN in both halves. Values compare by their bits.
 */
package app.core;


import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class PackedFloats {
    public static final Companion Companion = new Companion(null);

    /**
     * Two Float.NaN bit patterns packed into one long.
     */
    public static final long UNDEFINED = fromRawBits((long) Float.floatToRawIntBits(Float.NaN) << 32 | (Float.floatToRawIntBits(Float.NaN) & 0xFFFFFFFFL));

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final long getUndefined() {
            return PackedFloats.getUndefinedValue();
        }

        public Companion() {
        }
    }

    public static final long getUndefinedValue() {
        return UNDEFINED;
    }

    public static long fromRawBits(long rawValue) {
        return rawValue;
    }

    /**
     * The comparison is of bits, not floats, so two UNDEFINED values are equal even though NaN
     * never equals NaN as a float.
     */
    public static final boolean equalsRaw(long value, long other) {
        return value == (other);
    }

    // Packs the raw bits of two floats into one long, the first in the high half.
    public static final long packOffset(float high, float low) {
        long hi32 = ((long) Float.floatToRawIntBits(high)) << 32;
        // The mask removes the sign extension from widening the int. A low of -1.0f has bits
        // 0xBF800000, which widened alone would set all 32 high bits and overwrite the high float.
        long lo32 = Float.floatToRawIntBits(low) & 0xffffffffL;
        return PackedOffset.fromBits(hi32 | lo32);
    }

    public static final long packSize(float high, float low) {
        long hi32 = ((long) Float.floatToRawIntBits(high)) << 32;
        long lo32 = Float.floatToRawIntBits(low) & 0xffffffffL;
        return PackedSize.fromBits(hi32 | lo32);
    }
}
