/*
 * Three scroll axes, vertical, horizontal or both, with their entries list built once from
 * values().
 */
package app.core;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
public enum ScrollDirection {
    Vertical,
    Horizontal,
    Both;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
