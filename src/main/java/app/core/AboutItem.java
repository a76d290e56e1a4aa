/*
 * Four fixed entries. getEntries returns a single list built once from values() at class
 * initialization, so every caller shares it.
 */
package app.core;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
public enum AboutItem {
    PLANS,
    OPEN_SOURCE_LIBRARIES,
    PLAY_STORE,
    SIGN_IN;

    private static final EnumEntries<AboutItem> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AboutItem> getEntries() {
        return $ENTRIES;
    }


}
