/*
 * Adapts a Callable to the vw9 task contract and sends its outcome to an az9 future. a() runs the
 * callable, d() passes a result to future.m, c() passes a throwable to future.n, and f() reports
 * whether the future is already done.
 */
package app.core;

import java.util.concurrent.Callable;

import app.core.az9;
import app.core.vw9;

public final class CallableTrustedFuture extends vw9 {
   public final Callable callable;
   public final az9 future;

   public CallableTrustedFuture(az9 future, Callable callable) {
      this.future = future;
      if (callable != null) {
         this.callable = callable;
      } else {
         // A null callable makes construction fail with a NullPointerException.
         throw null;
      }
   }

   @Override
   public final Object a() {
      try {
         return this.callable.call();
      } catch (Throwable error) {
         // Checked exceptions from the callable leave a() as they are, without being wrapped.
         throw sneakyThrow(error);
      }
   }

   @Override
   public final String b() {
      return this.callable.toString();
   }

   @Override
   public final void c(Throwable error) {
      this.future.n(error);
   }

   @Override
   public final void d(Object value) {
      this.future.m(value);
   }

   @Override
   public final boolean f() {
      return this.future.isDone();
   }

   // Rethrows any throwable unchanged without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
