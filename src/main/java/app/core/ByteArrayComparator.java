/*
 * matches is true only when compareBytes, started with state 0 over bytes from start to end,
 * returns 0.
 */
package app.core;

public abstract class ByteArrayComparator {
   public final boolean matches(byte[] bytes, int start, int end) {
      return this.compareBytes(0, bytes, start, end) == 0;
   }

   public abstract int compareBytes(int state, byte[] bytes, int start, int end);
}
