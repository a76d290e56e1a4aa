/*
 * Keeps a growable stack of primitive ints in an array plus a count. push appends and doubles the
 * array when it is full; pop, peek and peekSecond read from the top. None of the read methods
 * checks for an empty stack.
 */
package app.core;

import java.util.Arrays;

public final class IntArrayStack {
    public int size;
    public int[] items;

    public IntArrayStack() {
        // The initial capacity is 10, so the 11th push triggers the first doubling, to 20.
        int i = 10;
        this.items = new int[i];
    }

    /**
     * Only the count is reset; old values stay in the array and are overwritten by later pushes.
     */
    public final void clear() {
        this.size = 0;
    }

    public final int indexOf(int element) {
        int[] items = this.items;
        // The search covers only the live elements [0, size).
        int size = Math.min(this.size, items.length);
        int index = 0;
        while (index < size) {
            if (items[index] == element) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * On an empty stack this reads index -1 and throws ArrayIndexOutOfBoundsException.
     */
    public final int peek() {
        return this.items[this.size - 1];
    }

    public final int get(int index) {
        return this.items[index];
    }

    public final int peekSecond() {
        return this.items[this.size - 2];
    }

    public final int peekOrDefault(int defaultValue) {
        int size = this.size - 1;
        if (size >= 0) {
            int[] iArr = this.items;
            return iArr[size];
        }
        return defaultValue;
    }

    public final int pop() {
        // The count is decremented before the read. On an empty stack, size is left at -1 when the
        // read throws.
        this.size--;
        return this.items[this.size];
    }

    public final void push(int value) {
        int[] items;
        // The array is full when size equals its length, so it grows before the write.
        if (this.size >= this.items.length) {
            items = grow();
        } else {
            items = this.items;
        }
        items[this.size] = value;
        this.size++;
    }

    public final int[] grow() {
        // Arrays.copyOf keeps the existing values and zero-fills the new upper half.
        int[] tmp = Arrays.copyOf(this.items, this.items.length * 2);
        this.items = tmp;
        return this.items;
    }
}
