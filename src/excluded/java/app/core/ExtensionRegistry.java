/*
 * Maps extensions by the pair of containing type and field number, so find returns the extension
 * registered under exactly that pair, or null. Instances from create use a fresh HashMap. The
 * shared EMPTY instance wraps the immutable Collections.EMPTY_MAP, so register on it throws
 * UnsupportedOperationException. RegistryKey compares containing types by identity, not by equals.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExtensionRegistry {
   public static final ExtensionRegistry EMPTY = new ExtensionRegistry(true);
   public final Map entries;

   public ExtensionRegistry() {
      this.entries = new HashMap();
   }

   /**
    * The flag is never read; any call yields a registry backed by the immutable empty map.
    */
   public ExtensionRegistry(boolean empty) {
      this.entries = Collections.EMPTY_MAP;
   }

   public static ExtensionRegistry create() {
      return new ExtensionRegistry();
   }

   public static ExtensionRegistry getEmpty() {
      return EMPTY;
   }

   public ExtendableMessage.Extension find(MessageType containingType, int number) {
      return (ExtendableMessage.Extension)this.entries.get(new ExtensionRegistry.RegistryKey(containingType, number));
   }

   /**
    * A second extension with the same containing type and number replaces the first.
    */
   public final void register(ExtendableMessage.Extension extension) {
      this.entries.put(new ExtensionRegistry.RegistryKey(extension.getContainingType(), extension.getNumber()), extension);
   }

   public static final class RegistryKey {
      public final Object target;
      public final int number;

      public RegistryKey(Object target, int number) {
         this.target = target;
         this.number = number;
      }

      @Override
      public boolean equals(Object other) {
         boolean isKey = other instanceof ExtensionRegistry.RegistryKey;
         boolean same = false;
         if (!isKey) {
            return false;
         } else {
            ExtensionRegistry.RegistryKey key = (ExtensionRegistry.RegistryKey)other;
            if (this.target == key.target && this.number == key.number) {
               same = true;
            }

            return same;
         }
      }

      @Override
      public int hashCode() {
         return System.identityHashCode(this.target) * 65535 + this.number;
      }
   }
}
