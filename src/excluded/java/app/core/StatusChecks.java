/*
 * Static helpers: a status is active only when its code is 2, and isEnabled always returns false.
 */
package app.core;

public abstract class StatusChecks {
    public static final boolean isStatusActive(Status status) {
        int code = (status.getCode());
        return code == 2;
    }

    public static final boolean isEnabled() {
        return false;
    }
}
