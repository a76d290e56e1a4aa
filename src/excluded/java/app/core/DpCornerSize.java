/*
 * Corner size fixed in dp. toPx ignores the long size argument and converts the stored dp value
 * through the given density, while equality and hashing go through Dimens on the float.
 */
package app.core;


import kotlin.jvm.internal.DefaultConstructorMarker;
public final class DpCornerSize implements CornerSize {
    public final float size;

    public DpCornerSize(float f, DefaultConstructorMarker defaultConstructorMarker) {
        this(f);
    }

    @Override
    public float toPx(long j, ScreenDensity density) {
        return density.dpToPx(this.size);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DpCornerSize)) {
            return false;
        }
        return Dimens.areEqual(this.size, ((DpCornerSize) obj).size);
    }

    public int hashCode() {
        return Dimens.hash(this.size);
    }

    /**
     * For size 4f this yields "CornerSize(size = 4.0.dp)", since float concatenation always prints
     * the decimal part.
     */
    public String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }

    public DpCornerSize(final float size) {
        this.size = size;
    }
}
