/*
 * Returns the identity hash code, ignoring any overridden hashCode method.
 */
package app.core;

public abstract class IdentityHash {
   public static final int identityHashOf(final Object o) {
      return System.identityHashCode(o);
   }
}
