/*
 * Mutable holder of nanosecond timings: start, end, CPU, GC and idle time.
 */
package app.core;

public final class TimingSample {
    public long cpuTimeNanos;
    public long endNanos;
    public long gcTimeNanos;
    public long idleTimeNanos;
    public long startNanos;
}
