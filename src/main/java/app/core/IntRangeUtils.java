/*
 * Clamps value to min and max; for example, clampToRange(12, 0, 10) gives 10 and clampToRange(-3,
 * 0, 10) gives 0.
 */
package app.core;

public abstract class IntRangeUtils {
   public static int clampToRange(int value, int min, int max) {
      if (value > max) {
         return max;
      } else {
         return Math.max(value, min);
      }
   }
}
