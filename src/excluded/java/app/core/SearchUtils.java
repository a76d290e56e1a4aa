/*
 * Binary search over a sorted int range, used to find the segment index of a position in a
 * SparseRanges.
 */
package app.core;

public abstract class SearchUtils {

   public static final int binarySearch(int[] $this$binarySearch, int element, int fromIndex, int toIndex) {
      int high = toIndex - 1;

      while(true) {
         if (fromIndex <= high) {
            int mid = fromIndex + high >>> 1;
            int midVal = $this$binarySearch[mid];
            if (midVal >= element) {
               if (midVal <= element) {
                  return mid;
               }

               high = mid - 1;
               continue;
            }

            fromIndex = mid + 1;
            continue;
         }

         // A miss returns -(insertion point) - 1: searching 5 in [2, 4, 6] ends with fromIndex 2
         // and returns -3.
         return -fromIndex - 1;
      }
   }

   public static final int findSegmentIndex(SparseRanges $this$findSegmentIndex, int position) {
      int index = binarySearch($this$findSegmentIndex.getKeys(), position + 1, 0, $this$findSegmentIndex.getValues().length);
      // ~index turns a miss back into its insertion point, so -3 becomes 2.
      return index >= 0 ? index : ~index;
   }
}
