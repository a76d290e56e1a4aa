/*
 * Base class for read-only random-access lists: subclasses supply size and get, and the query,
 * equality, hashing, copying and iteration methods here are built on those calls. The mutators
 * add, addAll, remove and set throw UnsupportedOperationException. Empty results reuse the shared
 * RegularImmutableList.EMPTY and one shared empty iterator. The of overloads and fromArray wrap
 * arrays in RegularImmutableList, while reverse and subList return views over this list.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * Shared by every empty list, since an iterator over no elements has no position to track.
     */
    public static final UnmodifiableListIterator EMPTY_LIST_ITERATOR;

    static {
        EMPTY_LIST_ITERATOR = new IndexedListIterator(RegularImmutableList.EMPTY, 0);
    }

    public static ImmutableList empty() {
        return RegularImmutableList.EMPTY;
    }

    public static ImmutableList of(Object element) {
        Object[] elements = new Object[]{element};
        ObjectArrays.checkElementsNotNull(elements, 1);
        return ImmutableList.fromArray(elements, 1);
    }

    public static ImmutableList of(Object e1, Object e2, Object e3) {
        Object[] elements = new Object[]{e1, e2, e3};
        ObjectArrays.checkElementsNotNull(elements, 3);
        return ImmutableList.fromArray(elements, 3);
    }

    public static ImmutableList of(Object e1, Object e2, Object e3, Object e4, Object e5, Object e6) {
        Object[] elements = new Object[]{e1, e2, e3, e4, e5, e6};
        ObjectArrays.checkElementsNotNull(elements, 6);
        return ImmutableList.fromArray(elements, 6);
    }

    /**
     * A length of 0 returns the shared EMPTY instead of allocating, whatever array is passed.
     */
    public static ImmutableList fromArray(Object[] arr, int len) {
        if(len == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new RegularImmutableList(arr, len);
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean contains(Object object) {
        // Delegates to indexOf, so a null argument always reports false.
        boolean found = this.indexOf(object) >= 0 ? true : false;
        return found;
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj == this) {
            return true;
        }
        if(!(obj instanceof List)) {
            return false;
        }

        List other = (List) obj;
        int size = this.size();
        if(size != other.size()) {
            return false;
        }

        // Sizes already match here, so a RandomAccess list is compared index by index and any
        // other list falls through to the iterator walk below.
        if(other instanceof RandomAccess) {
            for(int index = 0; index < size; ++index) {
                if(!Objects.equals(this.get(index), other.get(index))) {
                    return false;
                }
            }
            return true;
        }

        Iterator iterator = this.iterator();
        Iterator otherIterator = other.iterator();
        while(iterator.hasNext()) {
            if(!otherIterator.hasNext()) {
                return false;
            }
            if(!Objects.equals(iterator.next(), otherIterator.next())) {
                return false;
            }
        }

        // The lists are equal only if both iterators run out together; if the other list is
        // longer, its iterator still has elements left.
        return !otherIterator.hasNext();
    }

    @Override
    public final int hashCode() {
        int size = this.size();
        int hash = 1;
        int index;
        for(index = 0; index < size; ++index) {
            // Uses the same formula as the List contract: for elements with hash codes 2 and 5 the
            // result is (31 + 2) * 31 + 5 = 1028. It calls hashCode on each element, so it relies
            // on no element being null.
            hash = hash * 31 + this.get(index).hashCode();
        }

        return hash;
    }

    /**
     * Returns the position in dst just past the last element copied.
     */
    @Override
    public int copyIntoArray(Object[] dst, int offset) {
        int size = this.size();
        int index;
        for(index = 0; index < size; ++index) {
            // dst must have room for offset + size() slots, or ArrayIndexOutOfBoundsException is
            // thrown partway through.
            dst[offset + index] = this.get(index);
        }

        return offset + size;
    }

    @Override
    public int indexOf(Object object) {
        // Null is never searched for and yields -1.
        if(object == null) {
            return -1;
        }

        int size = this.size();
        int index;
        for(index = 0; index < size; ++index) {
            if(object.equals(this.get(index))) {
                return index;
            }
        }

        return -1;
    }

    @Override
    public final Iterator iterator() {
        return this.listIterator(0);
    }

    public ImmutableList reverse() {
        // Lists of zero or one element read the same reversed, so they are returned unchanged.
        if(this.size() <= 1) {
            return this;
        }
        return new ReverseImmutableList(this);
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.size());
        int length = toIndex - fromIndex;
        // With checked indexes, length equals size only for the full range 0 to size, so the list
        // itself is returned.
        if(length == this.size()) {
            return this;
        }
        if(length == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new ImmutableSubList(this, fromIndex, length);
    }

    @Override
    public int lastIndexOf(Object object) {
        if(object == null) {
            return -1;
        }

        int index;
        for(index = this.size() - 1; index >= 0; --index) {
            if(object.equals(this.get(index))) {
                return index;
            }
        }

        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final UnmodifiableListIterator listIterator(int index) {
        Preconditions.checkPositionIndex(index, this.size(), "index");
        // An empty list gets the shared empty iterator for any index that passed the check; any
        // other list gets a fresh IndexedListIterator starting at index.
        UnmodifiableListIterator iterator = this.isEmpty() ? ImmutableList.EMPTY_LIST_ITERATOR : new IndexedListIterator(this, index);
        return iterator;
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }
}
