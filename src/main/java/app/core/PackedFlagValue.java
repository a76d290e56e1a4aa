/*
 * Static helpers for a long that packs a float and two flags, plus an ordering between such
 * values.
 */
package app.core;

// The upper 32 bits hold a float value; bits 0 and 1 hold flags.
public abstract class PackedFlagValue {

   public static final float getFloatValue(long v) {
      return Float.intBitsToFloat((int)(v >> 32));
   }

   public static final boolean getPrimaryFlag(long v) {
      return (v & 1L) != 0L;
   }

   public static final boolean getSecondaryFlag(long v) {
      return (v & 2L) != 0L;
   }

   public static long unbox(long v) {
      return v;
   }

   /**
    * A value with the primary flag set sorts first; otherwise values sort by the sign of the float
    * difference. When both floats are non-negative and the secondary flags differ, the value with
    * the secondary flag sorts first: floats 1.0 and 3.0 with the secondary flag only on 1.0 give
    * -1.
    */
   public static final int compareTo(long value, long other) {
      boolean primary = getPrimaryFlag(value);
      if (primary != getPrimaryFlag(other)) {
         return primary ? -1 : 1;
      } else {
         int it = (int)Math.signum(getFloatValue(value) - getFloatValue(other));
         if (Math.min(getFloatValue(value), getFloatValue(other)) < (float)0 || getSecondaryFlag(value) == getSecondaryFlag(other)) {
            return it;
         }
         return getSecondaryFlag(value) ? -1 : 1;
      }
   }
}
