/*
 * Three variance kinds; getEntries returns an EnumEntries list built once from values().
 */
package app.core;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
public enum Variance {
    INVARIANT,
    IN,
    OUT
    ;

    public static EnumEntries getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
