package app.core;

public enum Variance {
    INVARIANT,
    IN,
    OUT
    ;

    /**
     * The entries list is built once from values() when the class initializes.
     */
    public static EnumEntries getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesUtil.enumEntries(values());
}
