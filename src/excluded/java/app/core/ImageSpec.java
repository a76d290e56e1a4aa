/*
 * Describes an image request by maximum width, maximum height and a transform. build returns a
 * ResolvedImageSpec carrying the same three values and ignores the tiled image it is given. The
 * second constructor fills in defaults chosen by a bit mask.
 */
package app.core;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class ImageSpec implements SpecProvider {
    public final int maxHeight;
    public final int maxWidth;
    public final ImageTransform transform;

    public ImageSpec(int maxWidth, int maxHeight, ImageTransform transform) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.transform = transform;
    }

    // Bits of mask mark the arguments that take their default value.
    public ImageSpec(int maxWidth, int maxHeight, ImageTransform transform, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 gives width 300 and height 0 but keeps the given transform, while mask 4
        // swaps in the default transform.
        this((mask & 1) != 0 ? 300 : maxWidth, (mask & 2) != 0 ? 0 : maxHeight, (mask & 4) != 0 ? ImageTransforms.defaultTransform() : transform);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ImageSpec) {
            ImageSpec other = (ImageSpec) obj;
            if (other.maxWidth == this.maxWidth && other.maxHeight == this.maxHeight && Intrinsics.areEqual(other.transform, this.transform)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ResolvedImageSpec build(TiledImage tiledImage) {
        return new ResolvedImageSpec(this.maxWidth, this.maxHeight, this.transform);
    }

    @Override
    public int hashCode() {
        // The hash mixes width, transform hash and height in that order, covering the same three
        // fields that equals compares.
        return (((this.maxWidth * 31) + this.transform.hashCode()) * 31) + this.maxHeight;
    }

}
