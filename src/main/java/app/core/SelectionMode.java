/*
 * Three modes; getEntries returns one EnumEntries built once from values(), ordered NONE, SINGLE,
 * MULTIPLE.
 */
package app.core;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
public enum SelectionMode {
    NONE,
    SINGLE,
    MULTIPLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
