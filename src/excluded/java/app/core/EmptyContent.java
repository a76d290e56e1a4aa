/*
 * A ContentBase built with a null value, with INSTANCE as a shared one.
 */
package app.core;

public final class EmptyContent extends ContentBase {
   public static final EmptyContent INSTANCE = new EmptyContent();

   public EmptyContent() {
      super((Object)null);
   }
}
