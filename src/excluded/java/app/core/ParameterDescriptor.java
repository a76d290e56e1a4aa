package app.core;

public interface ParameterDescriptor extends DeclarationDescriptor {
    int getIndex();

    String getName();

    KotlinType getType();

    ParameterKind getKind();

    boolean hasDefaultValue();

    boolean isCrossinline();

    public enum ParameterKind {
        INSTANCE,
        EXTENSION_RECEIVER,
        VALUE;

        private static final EnumEntries $ENTRIES = EnumEntriesUtil.entriesOf(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
