/*
 * Static helpers that build arrays typed like a sample array and create maps through CompactMaps,
 * with or without an expected size.
 */
package app.core;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Map;

public abstract class ArrayMapUtils {
   public static Object[] copyOfRange(Object[] input, int from, int to, Object[] sample) {
      return (Object[])Arrays.copyOfRange(input, from, to, sample.getClass());
   }

   /**
    * The new array takes the sample's element type, so a String[] sample yields a String[] of that
    * length.
    */
   public static Object[] newArray(Object[] sample, int length) {
      return (Object[])Array.newInstance(sample.getClass().getComponentType(), length);
   }

   public static Map newMap() {
      return CompactMaps.create();
   }

   public static Map newMap(int capacity) {
      return CompactMaps.withExpectedSize(capacity);
   }
}
