/*
 * Kinds of error dialogs the app can show, from failed transactions to missing connection.
 */
package app.core;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
public enum ErrorDialogType {
    TRANSACTION_FAILED_DIALOG,
    PREVIOUS_TRANSACTION_FAILED_DIALOG,
    UNRECOVERABLE_ERROR_DIALOG,
    MISSING_DOWNLOAD_INFO_DIALOG,
    MEDIA_LICENSING_FAILED_DIALOG,
    NO_CONNECTION_DIALOG;

    /**
     * Built once from values() at class load, so getEntries returns the same shared entries object
     * on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
