/*
 * Computes a horizontal position for content of a given width inside an available width, keeping
 * the content at least the margin away from both edges. If the content cannot fit between the
 * margins, the fallback alignment is used instead.
 */
package app.core;

import androidx.compose.ui.Alignment;


import kotlin.jvm.internal.Intrinsics;
public final class HorizontalMarginAlignment implements ReaderFactory.SampleReader {
    public final Alignment.Horizontal alignment;
    public final int margin;

    public HorizontalMarginAlignment(Alignment.Horizontal alignment, int margin) {
        this.alignment = alignment;
        this.margin = margin;
    }

    @Override
    public final int read(LayoutBounds anchorBounds, long packedSize, int size, LayoutDirection layoutDirection) {
        // Without room for both margins, the fallback alignment is used.
        if (size >= PackedSize.width(packedSize) - (this.margin * 2)) {
            return Alignment.INSTANCE.fallbackHorizontal().align(size, PackedSize.width(packedSize), layoutDirection);
        }
        // The aligned position is clamped between the margin and width minus margin minus size.
        // Example: width 100, margin 10 and size 30: a raw position of 80 becomes 60. A size of 85
        // would be at least 80, which takes the fallback branch.
        return Ranges.coerceIn(this.alignment.align(size, PackedSize.width(packedSize), layoutDirection), this.margin, (PackedSize.width(packedSize) - this.margin) - size);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalMarginAlignment)) {
            return false;
        }
        HorizontalMarginAlignment horizontalMarginAlignment = (HorizontalMarginAlignment) obj;
        if (!Intrinsics.areEqual(this.alignment, horizontalMarginAlignment.alignment)) {
            return false;
        }
        return this.margin == horizontalMarginAlignment.margin;
    }

    public final int hashCode() {
        // Uses the same fields as equals: alignment times 31 plus margin.
        return Integer.hashCode(this.margin) + (this.alignment.hashCode() * 31);
    }

    public final String toString() {
        return "Horizontal(alignment=" + this.alignment + ", margin=" + this.margin + ")";
    }
}
