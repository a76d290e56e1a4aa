/*
 * Receives position-based list updates: item comparisons, single-item changes, and ranged inserts
 * or removals.
 */
package app.core;

public interface ChangeCallback {
   boolean hasSameItems(int position, int otherPosition);

   void onChanged(int position);

   void onInserted(int position, int count);

   void onRemoved(int position, int count);
}
