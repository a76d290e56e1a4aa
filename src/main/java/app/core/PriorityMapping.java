/*
 * Two-way lookup between datatransport Priority constants and small integers, filled once in the
 * static initializer. The HashMap drives conversion to int, and the SparseArray is derived from it
 * for the reverse direction, so the two always agree.
 */
package app.core;

import com.google.android.datatransport.Priority;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {

    public static SparseArray priorityByValue;
    public static HashMap priorityToValue;

    static {

        priorityToValue = new HashMap();
        priorityByValue = new SparseArray();

        HashMap map = priorityToValue;
        Priority priority = Priority.DEFAULT;
        map.put(priority, 0);
        HashMap map2 = priorityToValue;
        Priority priority2 = Priority.VERY_LOW;
        map2.put(priority2, 1);
        HashMap map3 = priorityToValue;
        Priority priority3 = Priority.HIGHEST;
        map3.put(priority3, 2);

        // Builds the reverse index from the forward map, so adding a pair above is enough; e.g.
        // VERY_LOW to 1 yields 1 to VERY_LOW.
        for (Priority priority4 : (Set<Priority>) priorityToValue.keySet()) {
            priorityByValue.append((Integer) priorityToValue.get(priority4), priority4);
        }

    }

    public static int toValue(Priority priority) {
        Integer integer = (Integer) priorityToValue.get(priority);
        // A Priority constant not put above, or null, ends here as an IllegalStateException.
        if (integer == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        } else {
            return integer.intValue();
        }
    }

    public static Priority fromValue(int value) {
        Priority priority = (Priority) priorityByValue.get(value);
        // Any int other than 0, 1 or 2 has no entry, so SparseArray.get returns null and this
        // throws.
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        } else {
            return priority;
        }
    }
}
