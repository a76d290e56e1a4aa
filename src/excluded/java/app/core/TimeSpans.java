/*
 * Turns a long timestamp into a y85 span by delegating to gg7.a.
 */
package app.core;

public abstract class TimeSpans {
    public static final y85 toDuration(long longTimeStampToTimeSpan) {
        return gg7.a(longTimeStampToTimeSpan);
    }
}
