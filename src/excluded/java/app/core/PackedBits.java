/*
 * Helpers that pack four unsigned 15-bit fields and a flag into one long and read them back.
 * Packer does the bit work, the static getters pick a field by index, and getStartOffset and
 * getEndOffset choose between the first and third fields by layout direction.
 */
package app.core;


import kotlin.jvm.internal.DefaultConstructorMarker;
/**
 * Four 15-bit fields packed into one long; the sign bit marks a value whose
 * start and end swap outside left-to-right layouts.
 */
public abstract class PackedBits {
    public static final Packer packer = new Packer(null);
    /**
     * The first field is 0 and mask 14 leaves the other three to create's defaults.
     */
    public static final long DEFAULT = PackedBitsKt.create$default(0, 0, 0, 0, 14, null);

    public static final long getDefault() {
        return DEFAULT;
    }

    public static final int getStartOffset(long packed, LayoutDirection layoutDirection) {
        // Example: pack(5, 0, 7, 0, true) gives start 7 and end 5 in a non-Ltr direction, and
        // start 5 and end 7 in Ltr; without the flag the first field is always the start.
        return (hasSignBit(packed) && layoutDirection != LayoutDirection.Ltr) ? getThird(packed) : getFirst(packed);
    }

    public static final int getEndOffset(long packed, LayoutDirection layoutDirection) {
        return (hasSignBit(packed) && layoutDirection != LayoutDirection.Ltr) ? getFirst(packed) : getThird(packed);
    }

    public static long fromPacked(long packed) {
        return packed;
    }

    public static final class Packer {
        public Packer(DefaultConstructorMarker marker) {
            this();
        }

        public final long getDefault() {
            return PackedBits.getDefault();
        }

        public static final int access$extractField(Packer packer, long packed, int index) {
            return packer.extractField(packed, index);
        }

        public Packer() {
        }

        public final long pack(int first, int second, int third, int fourth, boolean signBit) {
            // Field i occupies bits 15*i to 15*i+14, so the fields start at bits 0, 15, 30 and 45;
            // bit 63 holds the flag and bits 60 to 62 stay zero.
            return shiftField(first, 0) | shiftField(second, 1) | shiftField(third, 2) | shiftField(fourth, 3) | (signBit ? Long.MIN_VALUE : 0L);
        }

        public final long shiftField(int value, int index) {
            // Masking keeps only the low 15 bits, so 32768 is stored as 0 and -1 as 32767.
            return (long) (value & 32767) << index * 15;
        }

        public final int extractField(long packed, int index) {
            // The arithmetic shift may bring in the flag bit, but the mask drops everything above
            // the 15 field bits.
            return ((int) (packed >> (index * 15))) & 32767;
        }
    }

    public static final int getFourth(long packed) {
        return Packer.access$extractField(packer, packed, 3);
    }

    public static final int getThird(long packed) {
        return Packer.access$extractField(packer, packed, 2);
    }

    public static final int getFirst(long packed) {
        return Packer.access$extractField(packer, packed, 0);
    }

    public static final int getSecond(long packed) {
        return Packer.access$extractField(packer, packed, 1);
    }

    public static final boolean hasSignBit(long packed) {
        return (packed & Long.MIN_VALUE) != 0;
    }
}
