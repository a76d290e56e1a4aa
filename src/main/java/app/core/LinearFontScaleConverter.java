/*
 * Scales font sizes by one constant factor: convertSpToDp multiplies by fontScale and
 * convertDpToSp divides by it, so the mapping is a straight line through zero. Equality and
 * hashing use only fontScale, so two converters with the same factor are interchangeable.
 */
package app.core;

import androidx.compose.ui.unit.fontscaling.FontScaleConverter;

public final class LinearFontScaleConverter implements FontScaleConverter {
    public final float fontScale;

    public LinearFontScaleConverter(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override
    public float convertDpToSp(float fontSize) {
        // convertDpToSp is the inverse of convertSpToDp. With fontScale 1.5, 12 becomes 18 and 18 becomes 12
        // again. A zero fontScale gives infinity or NaN.
        return fontSize / this.fontScale;
    }

    @Override
    public float convertSpToDp(float nonScaledSp) {
        return nonScaledSp * this.fontScale;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LinearFontScaleConverter)) {
            return false;
        } else {
            LinearFontScaleConverter that = (LinearFontScaleConverter)other;
            // Float.compare makes NaN factors equal to each other and keeps 0.0 distinct from
            // -0.0, which matches Float.hashCode.
            return Float.compare(this.fontScale, that.fontScale) == 0;
        }
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.fontScale);
    }

    @Override
    public String toString() {
        return "LinearFontScaleConverter(fontScale=" + this.fontScale + ")";
    }
}
