/*
 * A lazy sequence: each iterator() call opens a new iterator on the source and pulls items one at
 * a time, testing each one with the predicate. The inner iterator keeps one item of look-ahead and
 * a three-valued state. hasNext and next share that state, so neither of them skips items.
 */
package app.core;

import kotlin.sequences.Sequence;
import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.NoSuchElementException;


// Yields items of the source sequence up to the first one the predicate rejects.
public final class WhileMatchingSequence implements Sequence {
   public final Function1 predicate;
   public final Sequence source;

   public WhileMatchingSequence(Sequence sequence, Function1 predicate) {
      Intrinsics.checkNotNullParameter(sequence, "sequence");
      Intrinsics.checkNotNullParameter(predicate, "predicate");
      this.source = sequence;
      this.predicate = predicate;
   }

   public Iterator iterator() {
      // Reads the enclosing sequence's fields through getSource and getPredicate.
      final class MatchingIterator implements Iterator, KMappedMarker {
         public Object nextItem;
         public final Iterator sourceIterator;
         // -1: not computed yet, 0: no more items, 1: nextItem is ready
         public int state;

         MatchingIterator() {
            this.sourceIterator = WhileMatchingSequence.getSource(WhileMatchingSequence.this).iterator();
            this.state = -1;
         }

         /**
          * The item the predicate rejects is taken from the source and dropped. State 0 is final,
          * because only state -1 triggers another computation. For example, source 1, 2, 5, 3 with
          * the predicate "below 4" yields 1 and 2, and 3 is never read.
          */
         private final void computeNext() {
            if (this.sourceIterator.hasNext()) {
               Object item = this.sourceIterator.next();
               if (((Boolean)WhileMatchingSequence.getPredicate(WhileMatchingSequence.this).invoke(item)).booleanValue()) {
                  this.state = 1;
                  this.nextItem = item;
                  return;
               }
            }

            this.state = 0;
         }

         /**
          * Repeated calls pull at most one item, because the result is kept in state.
          */
         public boolean hasNext() {
            if (this.state == -1) {
               this.computeNext();
            }

            return this.state == 1;
         }

         /**
          * Clears nextItem and resets state to -1 so the next call pulls a new item. In state 0 it
          * throws NoSuchElementException.
          */
         public Object next() {
            if (this.state == -1) {
               this.computeNext();
            }

            if (this.state == 0) {
               throw new NoSuchElementException();
            } else {
               Object v = this.nextItem;
               this.nextItem = null;
               this.state = -1;
               return v;
            }
         }

         public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         }
      }
      return new MatchingIterator();
   }

   public static final Function1 getPredicate(WhileMatchingSequence sequence) {
      return sequence.predicate;
   }

   public static final Sequence getSource(WhileMatchingSequence sequence) {
      return sequence.source;
   }
}
