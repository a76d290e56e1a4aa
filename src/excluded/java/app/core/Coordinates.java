/*
 * Interface for a layout's size, its parent, whether it is attached, and conversions of packed
 * positions between local, root, screen and other coordinate spaces.
 */
package app.core;

public interface Coordinates {

    long getPackedSize();

    Coordinates getParentLayout();

    boolean isAttached();

    long localToRoot(long position);

    long rootToLocal(long position);

    long localToScreen(long position);

    long relativePositionOf(Coordinates source, long position, boolean includeMotion);

    long localPositionOf(Coordinates source, long position);

    BoundingBox localBoundingBoxOf(Coordinates source, boolean clipBounds);

    /**
     * Kotlin default-argument bridge: bit 2 of mask means clipBounds was omitted, so it becomes
     * true; a non-null marker signals a super call and throws.
     */
    static BoundingBox localBoundingBoxOf$default(Coordinates coordinates, Coordinates source, boolean clipBounds, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: localBoundingBoxOf");
        }
        if ((mask & 2) != 0) {
            clipBounds = true;
        }
        return coordinates.localBoundingBoxOf(source, clipBounds);
    }
}
