/*
 * Builds and clamps text ranges packed into one long, with the start in the upper 32 bits and the
 * end in the lower 32. For example, packRange(2, 5) is 2 << 32 | 5 = 8589934597.
 */
package app.core;

public abstract class TextRangeKt {
    public static final long TextRange(int i) {
        return TextRangeKt.TextRange(i, i);
    }

    public static final long TextRange(int i, int i2) {
        return TextRange.normalize(TextRangeKt.packRange(i, i2));
    }

    /**
     * Clamps both ends into [i, i2] and returns j itself when neither moved. For example, range
     * 3..10 with bounds 0..8 becomes a new range 3..8.
     */
    public static final long coerceIn(long j, int i, int i2) {
        int iCoerceIn = TextRange.start(j);
        if (iCoerceIn < i) {
            iCoerceIn = i;
        }
        if (iCoerceIn > i2) {
            iCoerceIn = i2;
        }
        int iCoerceIn2 = TextRange.end(j);
        if (iCoerceIn2 < i) {
            iCoerceIn2 = i;
        }
        if (iCoerceIn2 > i2) {
            iCoerceIn2 = i2;
        }
        return (iCoerceIn == TextRange.start(j) && iCoerceIn2 == TextRange.end(j)) ? j : TextRange(iCoerceIn, iCoerceIn2);
    }

    public static final long packRange(int i, int i2) {
        boolean z = false;
        if (i >= 0 && i2 >= 0) {
            z = true;
        }
        // A negative start or end goes to Preconditions.throwIllegalArgument, with both values in
        // the message.
        if (!z) {
            Preconditions.throwIllegalArgument(("start and end cannot be negative. [start: " + i + ", end: " + i2 + ']').toString());
        }
        return (i2 & 4294967295L) | (((long) i) << 32);
    }
}
