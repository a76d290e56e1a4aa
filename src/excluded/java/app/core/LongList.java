/*
 * Growable list of longs backed by a MutableLongArrayList, built from an optional initial array.
 */
package app.core;

import java.util.Arrays;

public final class LongList {
    public final MutableLongArrayList list;

    public LongList(long[] values) {
        MutableLongArrayList initial;
        if (values != null) {
            // The input is copied, so later changes to the caller's array do not reach this list.
            long[] copy = Arrays.copyOf(values, values.length);
            initial = new MutableLongArrayList(copy.length);
            initial.addAll(initial.size, copy);
        } else {
            initial = new MutableLongArrayList(0, 1, null);
        }
        this.list = initial;
    }

    public final void add(long value) {
        this.list.add(value);
    }

    public final long[] toArray() {
        LongListBase source = this.list;
        int size = source.size;
        // An empty list yields null rather than an empty array.
        if (size == 0) {
            return null;
        }
        long[] result = new long[size];
        long[] content = source.content;
        // Only the first size slots are copied, because the backing array may be longer.
        for (int i = 0; i < size; i++) {
            result[i] = content[i];
        }
        return result;
    }
}
