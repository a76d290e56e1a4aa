/*
 * Immutable pair of start and end values, with no check on their order.
 */
package app.core;

public final class TimeRange {
    public final long start;
    public final long end;

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
