/*
 * Keeps the logging tag for constraint tracking and helpers that test a WorkConstraintState
 * against two fixed values from androidx.work.c.a.
 */
package app.core;


import kotlin.jvm.internal.Intrinsics;
public abstract class ConstraintTrackingKt {
    public static final String TAG;

    static {
        String tagWithPrefix = Logger.tagWithPrefix("");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        TAG = tagWithPrefix;
    }

    public static final String getTAG() {
        return TAG;
    }

    /**
     * The is...Constrained helpers just forward to the matches... helpers, so each pair gives the
     * same answer.
     */
    public static final boolean isBatteryConstrained(WorkConstraintState workConstraintState) {
        return matchesBatteryNotLow(workConstraintState);
    }

    public static final boolean isStorageConstrained(WorkConstraintState workConstraintState) {
        return matchesStorageNotLow(workConstraintState);
    }

    public static final boolean matchesBatteryNotLow(WorkConstraintState workConstraintState) {
        return workConstraintState.matches(androidx.work.c.a.a());
    }

    public static final boolean matchesStorageNotLow(WorkConstraintState workConstraintState) {
        return workConstraintState.matches(androidx.work.c.a.b());
    }
}
