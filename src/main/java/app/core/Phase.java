/*
 * Three ordered phases: Initial, Main and Final. getEntries returns a list built once from
 * values().
 */
package app.core;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
public enum Phase {
    Initial,
    Main,
    Final;

    private static final EnumEntries<Phase> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Phase> getEntries() {
        return $ENTRIES;
    }


}
