/*
 * Forwards an int to ShapeFactory.create and returns the resulting ResourceIcon.
 */
package app.core;

public abstract class ShapeHelper {
    public static final ResourceIcon createShape(int shapeInt) {
        return ShapeFactory.create(shapeInt);
    }
}
