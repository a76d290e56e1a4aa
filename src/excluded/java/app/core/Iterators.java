package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * This class contains static utility methods that operate on or return objects
 * of type {@link Iterator}.
 *
 * <p>
 * <i>Performance notes:</i> Unless otherwise noted, all of the iterators
 * produced in this class are <i>lazy</i>, which means that they only advance
 * the backing iteration when absolutely necessary.
 */
public abstract class Iterators {

    /**
     * Adds all elements in {@code iterator} to {@code collection}. The iterator
     * will be left exhausted: its {@code hasNext()} method will return
     * {@code false}.
     * 
     * @return {@code true} if {@code collection} was modified as a result of this
     * operation.
     */
    public static boolean addAll(Collection collection, Iterator iterator) {
        Preconditions.checkNotNull(collection);
        Preconditions.checkNotNull(iterator);
        boolean z = false;
        while (iterator.hasNext()) {
            z |= collection.add(iterator.next());
        }
        return z;
    }

    /**
     * Returns {@code true} if one or more elements returned by {@code iterator}
     * satisfy the given predicate.
     */
    public static boolean any(Iterator iterator, Predicate predicate) {
        return indexOf(iterator, predicate) != -1;
    }

    /**
     * Removes every element from an iterator.
     */
    public static void clear(Iterator iterator) {
        Preconditions.checkNotNull(iterator);
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    public enum EmptyIterator implements Iterator {
        INSTANCE;

        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public Object next() {
            throw new NoSuchElementException();
        }

        @Override
        public void remove() {
            Checks.checkState(false);
        }
    }

    /**
     * Returns {@code true} if {@code iterator} contains {@code obj}.
     */
    public static boolean contains(Iterator iterator, Object obj) {
        if (obj == null) {
            while (iterator.hasNext()) {
                if (iterator.next() == null) {
                    return true;
                }
            }
        } else {
            while (iterator.hasNext()) {
                if (obj.equals(iterator.next())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns {@code true} if the two given iterators contain identical elements
     * in the same order. The given iterators are exhausted.
     */
    public static boolean elementsEqual(Iterator iterator, Iterator iterator2) {
        while (iterator.hasNext()) {
            if (!iterator2.hasNext()) {
                return false;
            }
            if (!HashUtils.equal(iterator.next(), iterator2.next())) {
                return false;
            }
        }
        return !iterator2.hasNext();
    }

    /**
     * Returns an empty iterator. The {@link Iterator#hasNext} method returns
     * {@code false}, and the {@link Iterator#next} method throws
     * {@link NoSuchElementException}.
     */
    public static UnmodifiableIterator emptyIterator() {
        return emptyListIterator();
    }

    public static final class ArrayIterator extends AbstractIndexedListIterator {
        public static final IndexedListIterator EMPTY = new ArrayIterator(new Object[0], 0, 0, 0);
        public final Object[] array;
        public final int offset;

        public ArrayIterator(Object[] objArr, int i, int i2, int i3) {
            super(i2, i3);
            this.array = objArr;
            this.offset = i;
        }

        @Override // app.core.AbstractIndexedListIterator
        public Object get(int i) {
            return this.array[this.offset + i];
        }
    }

    /**
     * Returns an empty iterator. The {@link Iterator#hasNext} method returns
     * {@code false}, and the {@link Iterator#next} method throws
     * {@link NoSuchElementException}.
     */
    public static IndexedListIterator emptyListIterator() {
        return ArrayIterator.EMPTY;
    }

    public static Iterator emptyModifiableIterator() {
        return EmptyIterator.INSTANCE;
    }

    /**
     * Returns an iterator that only returns elements satisfying the predicate.
     * The resulting iterator does not support {@code remove()}.
     */
    public static UnmodifiableIterator filter(final Iterator iterator, final Predicate predicate) {
        Preconditions.checkNotNull(iterator);
        Preconditions.checkNotNull(predicate);
        return new AbstractIterator() {
            @Override // app.core.AbstractIterator
            public Object computeNext() {
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (predicate.apply(next)) {
                        return next;
                    }
                }
                return endOfData();
            }
        };
    }

    /**
     * Returns the element that satisfies the given predicate.
     * 
     * @throws NoSuchElementException if no element in {@code iterator} matches
     * the given predicate.
     */
    public static Object find(Iterator iterator, Predicate predicate) {
        Preconditions.checkNotNull(iterator);
        Preconditions.checkNotNull(predicate);
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (predicate.apply(next)) {
                return next;
            }
        }
        throw new NoSuchElementException();
    }

    /**
     * Returns the last element of {@code iterator}.
     * 
     * @return the last element of {@code iterator}
     * @throws NoSuchElementException if the iterator is empty
     */
    public static Object getLast(Iterator iterator) {
        Object next;
        do {
            next = iterator.next();
        } while (iterator.hasNext());
        return next;
    }

    /**
     * Returns the last element of {@code iterator} or {@code obj} if
     * the iterator is empty.
     * 
     * @param obj the value to return if the iterator is empty
     * @return the last element of {@code iterator}
     */
    public static Object getLast(Iterator iterator, Object obj) {
        return iterator.hasNext() ? getLast(iterator) : obj;
    }

    /**
     * Returns the next element in {@code iterator}, or {@code obj} if
     * the iterator is empty.
     */
    public static Object getNext(Iterator iterator, Object obj) {
        return iterator.hasNext() ? iterator.next() : obj;
    }

    /**
     * Returns the <i>index</i> in {@code iterator} of the first element that
     * satisfies the provided {@code predicate}, or {@code -1} if the Iterator
     * has no such elements.
     * 
     * <p>
     * If -1 is returned, the iterator will be left exhausted, and its
     * {@link Iterator#hasNext() hasNext()} method returns false. Otherwise, the
     * iterator will be set to the element which satisfies the {@code predicate}.
     */
    public static int indexOf(Iterator iterator, Predicate predicate) {
        Preconditions.checkNotNull(predicate, "predicate");
        int i = 0;
        while (iterator.hasNext()) {
            if (predicate.apply(iterator.next())) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Returns the next element from the given iterator and then removes it, or
     * {@code null} if no elements remain.
     */
    public static Object pollNext(Iterator iterator) {
        if (iterator.hasNext()) {
            Object next = iterator.next();
            iterator.remove();
            return next;
        }
        return null;
    }

    /**
     * Removes every element of the given iterator that is contained in
     * {@code collection}.
     * 
     * @return {@code true} if the iterator was modified as a result of this
     * operation.
     */
    public static boolean removeAll(Iterator iterator, Collection collection) {
        Preconditions.checkNotNull(collection);
        boolean z = false;
        while (iterator.hasNext()) {
            if (collection.contains(iterator.next())) {
                iterator.remove();
                z = true;
            }
        }
        return z;
    }

    /**
     * Removes all elements from the given iterator that satisfy the given
     * predicate.
     * 
     * @return {@code true} if the iterator was modified as a result of this
     * operation.
     */
    public static boolean removeIf(Iterator iterator, Predicate predicate) {
        Preconditions.checkNotNull(predicate);
        boolean z = false;
        while (iterator.hasNext()) {
            if (predicate.apply(iterator.next())) {
                iterator.remove();
                z = true;
            }
        }
        return z;
    }

    /**
     * Returns an Iterator containing the single element provided.
     *
     * @param value the single element in the returned view.
     */
    public static UnmodifiableIterator singletonIterator(final Object value) {
        return new UnmodifiableIterator() {
            public boolean done;

            @Override
            public boolean hasNext() {
                return !this.done;
            }

            @Override
            public Object next() {
                if (this.done) {
                    throw new NoSuchElementException();
                }
                this.done = true;
                return value;
            }
        };
    }
}
