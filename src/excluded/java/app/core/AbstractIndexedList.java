/*
 * Supplies shared behaviour for an indexed list that is both persistent and immutable. Most
 * operations are derived from a few primitives: indexOf, removeAt, listIterator(int), builder and
 * removeAllMatching. A persistent "change" returns a new list rather than editing this one. When
 * nothing would change, removePersistent returns this same instance.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class AbstractIndexedList extends BaseList implements PersistentIndexedList, ImmutableIndexedList {

    @Override
    public PersistentIndexedList addAllPersistent(Collection elements) {
        // Feeds the elements through a fresh builder, so the result is a new list and this list is
        // left as is.
        PersistentIndexedList.Builder builder = builder();
        builder.addAll(elements);
        return builder.build();
    }

    @Override
    public boolean contains(Object element) {
        // Membership rests on indexOf, where -1 means absent.
        return indexOf(element) != -1;
    }

    @Override
    public boolean containsAll(Collection elements) {
        Iterable it = (Iterable) elements;
        // An empty collection is trivially contained, so this returns true before iterating.
        if (it instanceof Collection && ((Collection) it).isEmpty()) {
            return true;
        }
        Iterator iter = it.iterator();
        while (iter.hasNext()) {
            if (!contains(iter.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Iterator iterator() {
        return listIterator();
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public PersistentIndexedList removePersistent(Object element) {
        int index = indexOf(element);
        // Returns this when the element is not found, so a caller can compare identity to tell
        // whether anything was removed.
        return index == -1 ? this : removeAt(index);
    }

    @Override
    public PersistentIndexedList removeAllPersistent(Collection elements) {
        // Drops each element that the given collection reports as contained, using that
        // collection's own contains.
        return removeAllMatching(element -> collectionContains(elements, element));
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        ImmutableIndexedList sub = subListImmutable(fromIndex, toIndex);
        return sub;
    }

    @Override
    public ImmutableIndexedList subListImmutable(int fromIndex, int toIndex) {
        return ImmutableIndexedList.super.subListImmutable(fromIndex, toIndex);
    }

    public static final boolean collectionContains(Collection elements, Object element) {
        return elements.contains(element);
    }
}
