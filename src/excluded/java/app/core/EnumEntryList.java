/*
 * Read-only list view over an array of enum constants. Membership and index lookups never scan:
 * they read the array slot at the element's ordinal and compare by identity, so they depend on the
 * array holding each constant at its own ordinal.
 */
package app.core;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class EnumEntryList extends ReadOnlyList implements EnumEntries, Serializable {
    public final Enum[] entries;

    public EnumEntryList(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        return containsElement((Enum) obj);
    }

    public boolean containsElement(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // A constant of another enum type with a matching ordinal fails the identity check and
        // gives false.
        return ((Enum) ArrayUtils.getOrNull(this.entries, element.ordinal())) == element;
    }

    @Override
    public Enum get(int index) {
        ReadOnlyList.Companion.checkElementIndex(index, this.entries.length);
        return this.entries[index];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        return indexOfElement((Enum) obj);
    }

    public int indexOfElement(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        // Example: for an element with ordinal 2, the result is 2 only if entries[2] is that same
        // constant, otherwise -1.
        if (((Enum) ArrayUtils.getOrNull(this.entries, ordinal)) != element) {
            return -1;
        }
        return ordinal;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        return lastIndexOfElement((Enum) obj);
    }

    public int lastIndexOfElement(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // Gives the same result as indexOf, since a lookup only ever tries one slot.
        return indexOf(element);
    }

    @Override
    public int getSize() {
        return this.entries.length;
    }
}
