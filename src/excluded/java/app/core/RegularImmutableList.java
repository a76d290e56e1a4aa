/*
 * Immutable list backed by an array plus an explicit length, so only the first length slots count
 * as elements. The internal-array methods expose the backing array with start 0 and end length.
 * copyIntoArray copies those slots and returns the next free offset in the destination.
 */
package app.core;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableList {
    public static final ImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int length;

    public RegularImmutableList(Object[] elements, int length) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.length, "index");
        Object element = this.elements[index];
        // A null slot within range makes requireNonNull throw instead of returning null.
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        Object[] objArr = this.elements;
        int i = this.length;
        System.arraycopy(objArr, 0, dst, offset, i);
        return offset + i;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }
}
