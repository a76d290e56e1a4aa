/*
 * A thread-local whose value on each thread starts as a boxed long zero until it is set.
 */
package app.core;

public final class ZeroLongThreadLocal extends ThreadLocal {
   @Override
   public final Object initialValue() {
      return 0L;
   }
}
