/*
 * Exposes a view group's children as lazy sequences. getChildren yields an index-based iterator
 * over the group's direct children, and getDescendants feeds those children into a NestedIterator
 * with DescendantsFilter, which supplies each view group's children for deeper levels. Each
 * iterator() call starts a fresh iterator, and iterators read the group live, so adding or
 * removing views during iteration changes what is returned.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public abstract class ViewGroupSequences {
   public static final ElementSequence getChildren(final ViewGroup group) {
      return new ElementSequence() {
         @Override
         public Iterator iterator() {
            return ViewGroupSequences.childIterator(group);
         }
      };
   }

   public static final ElementSequence getDescendants(final ViewGroup group) {
      return new ElementSequence() {
         @Override
         public Iterator iterator() {
            return (Iterator)(new NestedIterator(ViewGroupSequences.getChildren(group).iterator(), DescendantsFilter.INSTANCE));
         }
      };
   }

   public static final Iterator childIterator(final ViewGroup group) {
      final class ChildIterator implements Iterator, MutableMarker {
         public int index;

         @Override
         public boolean hasNext() {
            boolean more;
            // The child count is read on every call, so views added during iteration are still
            // visited.
            if (this.index < group.getChildCount()) {
               more = true;
            } else {
               more = false;
            }

            return more;
         }

         @Override
         public View next() {
            View child = group.getChildAt(this.index++);
            if (child == null) {
               throw new IndexOutOfBoundsException();
            } else {
               return child;
            }
         }

         @Override
         public void remove() {
            // The index steps back before removing, so the child that shifts into the removed slot
            // is returned by the next call to next.
            --this.index;
            group.removeViewAt(this.index);
         }
      }
      return (Iterator)(new ChildIterator());
   }
}
