/*
 * Holds one shared shape whose outline is a rectangle covering the given size.
 */
package app.core;

public abstract class RectangleShapeHolder {
    public static final OutlineShape RectangleShape = new OutlineShape() {
        @Override
        public ShapeOutline.Rectangle createOutline(long size, LayoutDirection layoutDirection, Density2 density) {
            // Layout direction and density do not change a plain rectangle.
            return new ShapeOutline.Rectangle(RectUtils.fromSize(size));
        }

        @Override
        public String toString() {
            return "RectangleShape";
        }
    };

    public static final OutlineShape getRectangleShape() {
        return RectangleShape;
    }
}
