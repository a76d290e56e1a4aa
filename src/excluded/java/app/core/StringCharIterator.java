/*
 * Walks the string that ng9.i reads from the wrapped ng9 and yields each character as a new
 * one-character ng9; the length is read again on every call, and next throws
 * NoSuchElementException once index reaches it.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class StringCharIterator implements Iterator {
    public final ng9 text;
    public int index;

    public StringCharIterator(ng9 value) {
        this.text = value;
        this.index = 0;
    }

    public boolean hasNext() {
        return this.index < ng9.i(this.text).length();
    }

    public Object next() {
        if (this.index >= ng9.i(this.text).length()) {
            throw new NoSuchElementException();
        }
        // Yields the character at the current index as text.
        return new ng9(String.valueOf(ng9.i(this.text).charAt(this.index++)));
    }
}
