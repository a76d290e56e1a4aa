package app.core;

import java.util.List;

/**
 * Declares lookups from time to index and back, the ranges for a time, and a count.
 */
public interface SampleTimeIndex {
   int indexOf(long time);

   long timeOf(int index);

   List rangesFor(long time);

   int size();
}
