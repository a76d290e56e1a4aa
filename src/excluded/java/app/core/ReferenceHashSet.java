/*
 * Keeps a set of objects, each wrapped in a WeakEntry, in two parallel arrays sorted by identity
 * hash: hashes[i] is the hash of the object held by entries[i], and only the first size slots are
 * in use. add hashes the object and locates it with indexOf's binary search. If the object is
 * absent, add shifts the tail one slot right and inserts at the returned position, doubling both
 * arrays when they are full. Objects with equal hashes sit next to each other, so findCollision
 * settles a hash match by scanning outward from it. Membership is decided by reference identity
 * (==), never by equals.
 */
package app.core;

import java.lang.ref.Reference;

public final class ReferenceHashSet {
   public int size;
   public int[] hashes;
   public WeakEntry[] entries;

   public ReferenceHashSet() {
      this.hashes = new int[16];
      WeakEntry[] initial = new WeakEntry[16];
      this.entries = initial;
   }

   public final boolean add(Object value) {
      int count = this.size;
      int hash = IdentityHash.identityHashOf(value);
      int found;
      // With an empty set the search is skipped, and found = -1 decodes to insertAt 0.
      if (count > 0) {
         int index = this.indexOf(value, hash);
         if (index >= 0) {
            return false;
         }

         found = index;
      } else {
         found = -1;
      }

      // Decodes indexOf's negative result; for example, -4 means the object belongs at index 3.
      int insertAt = -(found + 1);
      WeakEntry[] current = this.entries;
      int capacity = current.length;
      int next;
      // When full, say 16 of 16, both arrays grow to 32. The tail from insertAt moves one slot
      // right in the new arrays, and the head is copied unchanged, leaving insertAt free.
      if (count == capacity) {
         int newCapacity = capacity * 2;
         WeakEntry[] newEntries = new WeakEntry[newCapacity];
         int[] newHashes = new int[newCapacity];
         next = insertAt + 1;
         System.arraycopy(current, insertAt, newEntries, next, count - insertAt);
         System.arraycopy(this.entries, 0, newEntries, 0, insertAt);
         ArrayOps.copyInto(this.hashes, newHashes, next, insertAt, count);
         ArrayOps.copyIntoDefaults(this.hashes, newHashes, 0, 0, insertAt, 6, (Object)null);
         this.entries = newEntries;
         this.hashes = newHashes;
      } else {
         next = insertAt + 1;
         System.arraycopy(current, insertAt, current, next, count - insertAt);
         int[] currentHashes = this.hashes;
         ArrayOps.copyInto(currentHashes, currentHashes, next, insertAt, count);
      }

      this.entries[insertAt] = new WeakEntry(value);
      this.hashes[insertAt] = hash;
      ++this.size;
      return true;
   }

   // Scans the neighbours that share the same hash; returns the index or -(insertion point + 1).
   public final int findCollision(int index, Object value, int hash) {
      int before = index - 1;
      while (-1 < before && this.hashes[before] == hash) {
         Reference entry = this.entries[before];
         Object current = null;
         if (entry != null) {
            current = entry.get();
         }

         if (current == value) {
            return before;
         }

         --before;
      }

      int after = index + 1;
      int count = this.size;
      while (true) {
         if (after >= count) {
            after = this.size;
            break;
         }

         if (this.hashes[after] != hash) {
            break;
         }

         Reference entry = this.entries[after];
         if ((entry != null ? entry.get() : null) == value) {
            return after;
         }

         ++after;
      }

      return -(after + 1);
   }

   public final int indexOf(Object value, int hash) {
      int high = this.size - 1;
      int low = 0;

      while (low <= high) {
         // The unsigned shift still halves the sum correctly if low + high overflows int.
         int mid = low + high >>> 1;
         int midHash = this.hashes[mid];
         if (midHash < hash) {
            low = mid + 1;
         } else if (midHash > hash) {
            high = mid - 1;
         } else {
            Reference entry = this.entries[mid];
            // A reference that has been cleared yields null here, so it never matches a live
            // value.
            if (value == (entry != null ? entry.get() : null)) {
               return mid;
            }

            return this.findCollision(mid, value, hash);
         }
      }

      return -(low + 1);
   }

   public final int[] getHashes() {
      return this.hashes;
   }

   public final int getSize() {
      return this.size;
   }

   public final WeakEntry[] getEntries() {
      return this.entries;
   }

   public final void setSize(int size) {
      this.size = size;
   }
}
