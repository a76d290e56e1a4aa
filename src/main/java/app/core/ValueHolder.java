/*
 * Mutable box around one Object, read and replaced through getValue and setValue, with no null
 * check.
 */
package app.core;

public final class ValueHolder {
   public Object value;

   public ValueHolder(Object value) {
      this.value = value;
   }

   public final Object getValue() {
      return this.value;
   }

   public final void setValue(Object value) {
      this.value = value;
   }
}
