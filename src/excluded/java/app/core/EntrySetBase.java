/*
 * Base for an entry-set view that narrows contains and remove to Map.Entry arguments and hands
 * only non-null entries to subclass hooks.
 */
package app.core;

import java.util.Map;

public abstract class EntrySetBase extends SetBase {
    public final boolean containsEntry(Map.Entry<?, ?> entry) {
        if ((entry == null ? null : entry) != null) {
            return matchesEntry(entry);
        }
        return false;
    }

    @Override
    public final boolean contains(Object element) {
        // Anything that is not a Map.Entry, null included, yields false without reaching
        // matchesEntry; remove applies the same rule before deleteEntry.
        if (!(element instanceof Map.Entry)) {
            return false;
        }
        return containsEntry((Map.Entry) element);
    }

    public abstract boolean deleteEntry(Map.Entry<?, ?> entry);

    public abstract boolean matchesEntry(Map.Entry<?, ?> entry);

    public final boolean removeEntry(Map.Entry<?, ?> entry) {
        if ((entry == null ? null : entry) != null) {
            return deleteEntry(entry);
        }
        return false;
    }

    @Override
    public final boolean remove(Object element) {
        if (!(element instanceof Map.Entry)) {
            return false;
        }
        return removeEntry((Map.Entry) element);
    }
}
