/*
 * Joins an ordered collection of child timelines into one. For each child it stores the timeline,
 * the uid and the global indices where the child's windows and periods begin. The constructor
 * computes these offsets once, as running totals. The window and period lookups use them to map a
 * global index back to its child, and the uid map gives the child index for an id.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class ConcatTimeline extends ConcatenatedTimelineBase
{
    public final Object[] uids;
    public final HashMap childIndexByUid;
    public final int[] firstPeriodIndices;
    public final int[] firstWindowIndices;
    public final Timeline[] timelines;
    public final int periodCount;
    public final int windowCount;

    public ConcatTimeline(Collection holders, TimelineOrder order)
    {
        super(false, order);
        int periodTotal = 0;
        int size = holders.size();
        firstWindowIndices = new int[size];
        firstPeriodIndices = new int[size];
        timelines = new Timeline[size];
        uids = new Object[size];
        childIndexByUid = new HashMap<>();
        int windowTotal = 0;
        int index = 0;
        for (TimelineHolder holder : (Collection<TimelineHolder>) holders) {
            timelines[index] = holder.getTimeline();
            // Each start offset is the total of all earlier children. Children with 2, 3 and 1
            // windows give window starts 0, 2 and 5 and a window count of 6. A child with no
            // windows shares its start with the next child.
            firstPeriodIndices[index] = periodTotal;
            firstWindowIndices[index] = windowTotal;
            periodTotal += timelines[index].getPeriodCount();
            windowTotal += timelines[index].getWindowCount();
            uids[index] = holder.getUid();
            // A repeated uid overwrites the earlier entry, so a lookup by that uid returns the
            // later child's index.
            childIndexByUid.put(uids[index], index);
            index++;
        }
        periodCount = periodTotal;
        windowCount = windowTotal;
    }

    @Override
    public int getChildIndexForWindow(int index)
    {
        // Floor search over the non-decreasing start offsets with index + 1. With window starts 0,
        // 2 and 5, window 4 maps to child 1.
        return ArrayUtils.binarySearchFloor(firstWindowIndices, index + 1, false, false);
    }

    @Override
    public int getChildIndexForPeriod(int index)
    {
        return ArrayUtils.binarySearchFloor(firstPeriodIndices, index + 1, false, false);
    }

    @Override
    public Object getUidOfChild(int childIndex)
    {
        return uids[childIndex];
    }

    @Override
    public int getFirstWindowIndex(int childIndex)
    {
        return firstWindowIndices[childIndex];
    }

    @Override
    public int getFirstPeriodIndex(int childIndex)
    {
        return firstPeriodIndices[childIndex];
    }

    @Override
    public Timeline getTimeline(int childIndex)
    {
        return timelines[childIndex];
    }

    public List getTimelines()
    {
        // Fixed-size list backed by the array, not a copy.
        return Arrays.asList(timelines);
    }

    @Override
    public int getWindowCount()
    {
        return windowCount;
    }

    @Override
    public int getPeriodCount()
    {
        return periodCount;
    }

    @Override
    public int getChildIndexByUid(Object uid)
    {
        Integer childIndex = (Integer) childIndexByUid.get(uid);
        if (childIndex == null) {
            // An unknown uid gives -1 instead of throwing.
            return -1;
        }
        return childIndex;
    }
}
