/*
 * Maps a view to an iterator over its direct children when it is a view group, or to null for any
 * other view. ViewGroupSequences.getDescendants passes the shared INSTANCE to a NestedIterator,
 * which uses it to reach each child's own children.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class DescendantsFilter extends UnaryFunction implements OneArgFunction {
   public static final DescendantsFilter INSTANCE = new DescendantsFilter();

   public DescendantsFilter() {
      super(1);
   }

   // Children of a view group, or null for a leaf view.
   public final Iterator descendantsOf(View view) {
      ViewGroup group;
      if (view instanceof ViewGroup) {
         group = (ViewGroup) view;
      } else {
         group = null;
      }

      if (group != null) {
         ElementSequence children = ViewGroupSequences.getChildren(group);
         if (children != null) {
            return children.iterator();
         }
      }

      return null;
   }

   @Override
   public Object invoke(Object view) {
      // The cast throws ClassCastException for a non-View argument, while a null argument fails
      // the instanceof test and yields null.
      return this.descendantsOf((View) view);
   }
}
