/*
 * A read-only iterator over a StringCollection's items. It delegates hasNext and next to an
 * iterator taken once at construction and casts each element to String, and remove always throws
 * UnsupportedOperationException.
 */
package app.core;

import java.util.Iterator;

public final class StringIterator implements Iterator {

    public final Iterator iterator;

    public final StringCollection source;

    public StringIterator(StringCollection source) {
        this.source = source;
        this.iterator = StringCollection.items(source).iterator();
    }

    public final boolean hasNext() {
        return iterator.hasNext();
    }

    public final Object next() {
        return (String) iterator.next();
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
