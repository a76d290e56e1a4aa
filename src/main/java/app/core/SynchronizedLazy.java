/*
 * Thread-safe lazy value: the first getValue call runs the initializer under the lock and stores
 * its result in value. Singleton.INSTANCE marks a value not yet set, so a null result still counts
 * as initialized. Later calls return the stored value without locking. The lock defaults to this
 * instance, and toString reports the value only once it is initialized, so it never triggers
 * initialization.
 */
package app.core;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.io.Serializable;

public final class SynchronizedLazy implements Lazy, Serializable {
   public Function0 initializer;
   /**
    * Volatile so that the unlocked read in getValue sees a value fully published by the thread
    * that set it.
    */
   public volatile Object value;
   public final Object lock;

   public SynchronizedLazy(Function0 initializer, Object lock) {
      super();
      Intrinsics.checkNotNullParameter(initializer, "initializer");
      this.initializer = initializer;
      this.value = Singleton.INSTANCE;
      if (lock == null) {
         lock = this;
      }

      this.lock = lock;
   }

   @Override
   public boolean isInitialized() {
      boolean initialized;
      if (this.value != Singleton.INSTANCE) {
         initialized = true;
      } else {
         initialized = false;
      }

      return initialized;
   }

   // Double-checked locking: the initializer runs at most once and is then released.
   @Override
   public Object getValue() {
      Object current = this.value;
      Singleton unset = Singleton.INSTANCE;
      if (current != unset) {
         return current;
      }
      Object result;
      synchronized (this.lock) {
         result = this.value;
         if (result == unset) {
            Function0 init = this.initializer;
            Intrinsics.checkNotNull(init);
            // If the initializer throws, value stays unset and the initializer is kept, so a later
            // call runs it again.
            result = init.invoke();
            this.value = result;
            // Dropping the reference lets the initializer and anything it captures be garbage
            // collected once the value is stored.
            this.initializer = null;
         }
      }
      return result;
   }

   @Override
   public String toString() {
      String text;
      if (this.isInitialized()) {
         text = String.valueOf(this.getValue());
      } else {
         text = "Lazy value not initialized yet.";
      }

      return text;
   }

   // Default-argument bridge: bit 2 of the mask means no lock was passed.
   public SynchronizedLazy(Function0 initializer, Object lock, int mask, DefaultConstructorMarker marker) {
      this(initializer, (mask & 2) != 0 ? null : lock);
   }
}
