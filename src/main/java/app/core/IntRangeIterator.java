/*
 * Yields the integers from first towards last in steps of step, and stops after returning the
 * value equal to last.
 */
package app.core;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntIterator {
   public final int step;
   public final int finalElement;
   public boolean hasNextValue;
   public int nextValue;


   /**
    * An empty range occurs when step points away from last. For (5, 1, 1), hasNext is false and
    * nextValue is 1, so nextInt finds the final element and throws. For (1, 5, 2), the values are
    * 1, 3 and 5.
    */
   public IntRangeIterator(int first, int last, int step) {
      this.step = step;
      this.finalElement = last;
      boolean hasElements = false;
      if (step > 0 ? first <= last : first >= last) {
         hasElements = true;
      }

      this.hasNextValue = hasElements;
      this.nextValue = !hasElements ? last : first;
   }

   @Override
   public boolean hasNext() {
      return this.hasNextValue;
   }

   @Override
   public int nextInt() {
      int value = this.nextValue;
      if (value == this.finalElement) {
         if (!this.hasNextValue) {
            throw  new NoSuchElementException();
         } else {
            this.hasNextValue = false;
            return value;
         }
      } else {
         this.nextValue += this.step;
         return value;
      }
   }
}
