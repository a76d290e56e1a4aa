/*
 * A two-way read-only list iterator over positions 0 to size-1, where subclasses supply elementAt.
 * The cursor sits between elements, so next reads and then advances, and previous steps back and
 * then reads.
 */
package app.core;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends ReadOnlyListIterator {
  public final int size;
  public int index;

  public IndexedListIterator(int size, int position) {
    // The start position may equal size, which puts the cursor at the end, but it may not exceed
    // size.
    Checks2.checkPositionIndex(position, size, "index");
    this.size = size;
    this.index = position;
  }

  public abstract Object elementAt(int index);

  public final boolean hasNext() {
    return index < size;
  }

  public final boolean hasPrevious() {
    return index > 0;
  }

  public final Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // next reads before incrementing and previous decrements before reading, so calling next and
    // then previous returns the same element.
    return elementAt(index++);
  }

  public final int nextIndex() {
    return index;
  }

  public final Object previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    return elementAt(--index);
  }

  public final int previousIndex() {
    return index - 1;
  }
}
