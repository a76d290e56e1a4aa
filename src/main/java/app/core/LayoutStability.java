/*
 * Two-value enum, STABLE and UNSTABLE, with an entries list built once from values().
 */
package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
public enum LayoutStability {
    STABLE,
    UNSTABLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
