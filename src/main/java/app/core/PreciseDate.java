/*
 * Date that also keeps an exact count of nanoseconds since the epoch; the inherited millisecond
 * time is derived from it by truncation.
 */
package app.core;

import java.util.Date;

public class PreciseDate extends Date {
    public long nanos;

    public static final class Clock {
        public static final long epochNanos = System.currentTimeMillis() * 1000000;
        public static final long startNanoTime = System.nanoTime();
        /**
         * Fixed once at class load, so currentNanos follows System.nanoTime from that wall-clock
         * anchor and ignores later clock changes.
         */
        public static final long offsetNanos = epochNanos - startNanoTime;

        public static long currentNanos() {
            return new Clock().nanoNow();
        }

        public final long nanoNow() {
            return System.nanoTime() + offsetNanos;
        }
    }

    public PreciseDate() {
        this(Clock.currentNanos());
    }

    public long getNanos() {
        return this.nanos;
    }

    @Override // java.util.Date
    public boolean equals(Object obj) {
        if (obj instanceof PreciseDate) {
            return ((PreciseDate) obj).getNanos() == getNanos();
        }
        // A plain Date matches only if the milliseconds agree and there is no sub-millisecond
        // remainder. For example, nanos 1500000 gives millis 1 but a remainder of 500000, so it
        // never equals new Date(1).
        return (obj instanceof Date) && super.equals(obj) && this.nanos % 1000000 == 0;
    }

    public PreciseDate(long j) {
        super(j / 1000000);
        this.nanos = j;
    }
}
