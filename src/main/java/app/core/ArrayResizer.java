/*
 * Returns an array that can hold size elements: a new array of the same component type when the
 * input is shorter, otherwise the input itself, with the slot at index size set to null when it is
 * longer.
 */
package app.core;

import java.lang.reflect.Array;

public abstract class ArrayResizer {
    public static Object[] resize(Object[] array, int size) {
        Object[] newArray;

        if (array.length < size) {
            Class<?> componentType = array.getClass().getComponentType();
            newArray = (Object[]) Array.newInstance(componentType, size);
        } else {
            newArray = array;
            if (array.length > size) {
                array[size] = null;
            }
        }

        return newArray;
    }
}
