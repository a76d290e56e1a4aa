package app.core;

public enum SelectionMode {
    NONE,
    SINGLE,
    MULTIPLE;

    /**
     * Built once from values(), so getEntries avoids copying the array per call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesUtil.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
