/*
 * Three levels for handling a violation, each with a lowercase description string. isIgnore and
 * isWarning test for IGNORE and WARN, so STRICT is the only level for which both return false.
 */
package app.core;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
public enum ViolationPolicy {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict");

    public static final ViolationPolicy.Companion Companion = new Companion();
    /**
     * Wraps values() once as the enum's entries list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String description;

    private ViolationPolicy(String description) {
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean isIgnore() {
        return this == IGNORE;
    }

    public final boolean isWarning() {
        return this == WARN;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
