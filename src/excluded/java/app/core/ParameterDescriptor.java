/*
 * Describes one declaration parameter by index, name, type and kind, and tells whether it has a
 * default value or is crossinline.
 */
package app.core;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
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

        /**
         * Entries list built once from values() and handed out by getEntries.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
