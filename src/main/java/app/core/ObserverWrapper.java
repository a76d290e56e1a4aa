/*
 * LiveData Observer that forwards each value to a wrapped Function1 and exposes that function as
 * its source. Equality and hash code depend only on the function, so two wrappers around the same
 * function count as the same observer.
 */
package app.core;


import androidx.lifecycle.Observer;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
public final class ObserverWrapper implements Observer, HasSource {
   public final Function1 function;

   public ObserverWrapper(Function1 function) {
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   @Override
   public final Function getSource() {
      return this.function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof Observer && other instanceof HasSource) {
         return Intrinsics.areEqual(this.getSource(), ((HasSource)other).getSource());
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.getSource().hashCode();
   }
}
