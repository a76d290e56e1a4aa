/*
 * Walks the string held by a StringWrapper one char at a time, yielding each char as a new
 * one-character StringWrapper; the string is read afresh on every call.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class StringCharIterator2 implements Iterator {
   public final StringWrapper source;
   public int index;

   public StringCharIterator2(StringWrapper source) {
      this.source = source;
      this.index = 0;
   }

   @Override
   public final boolean hasNext() {
      boolean hasMore;
      if (this.index < StringWrapper.getString(this.source).length()) {
         hasMore = true;
      } else {
         hasMore = false;
      }

      return hasMore;
   }

   @Override
   public final Object next() {
      if (this.index >= StringWrapper.getString(this.source).length()) {
         throw new NoSuchElementException();
      } else {
         // charAt works on UTF-16 units, so a surrogate pair comes out as two separate wrappers.
         return new StringWrapper(String.valueOf(StringWrapper.getString(this.source).charAt(this.index++)));
      }
   }
}
