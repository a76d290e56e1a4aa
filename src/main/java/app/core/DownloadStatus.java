/*
 * Three download outcomes, each with an explicit int id from 0 to 2 that matches declaration
 * order, plus a cached Kotlin entries list.
 */
package app.core;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
public enum DownloadStatus {
    NOT_COMPLETE(0),
    COMPLETE(1),
    FAILED(2);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int id;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private DownloadStatus(int i) {
        this.id = i;
    }

    public final int getId() {
        return this.id;
    }
}
