/*
 * Map-like view over a single LocalEntry: matches and get compare keys by identity, not equals.
 * setEntry swaps the held entry so one instance can be reused across lookups.
 */
package app.core;

public final class EntryKeyMatcher extends LocalMap {
   public LocalEntry entry;

   public EntryKeyMatcher(LocalEntry entry) {
      super(null);
      this.entry = entry;
   }

   @Override
   public boolean matches(LocalKey key) {
      // Identity comparison: an equal but distinct key object does not match.
      return key == this.entry.getKey();
   }

   // Only the key of the held entry may be looked up.
   @Override
   public Object get(LocalKey key) {
      boolean sameKey;
      if (key == this.entry.getKey()) {
         sameKey = true;
      } else {
         sameKey = false;
      }

      if (!sameKey) {
         Errors.throwIllegalState("Check failed.");
      }

      return this.entry.getValue();
   }

   public final void setEntry(LocalEntry entry) {
      this.entry = entry;
   }
}
