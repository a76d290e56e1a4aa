/*
 * Lists entries under a namespace path, and DEFAULT_FINDER forwards every call to
 * EntryIndex.lookup.
 */
package app.core;

import java.util.List;

public interface EntryFinder {
    EntryFinder DEFAULT_FINDER = EntryIndex::lookup;

    List findEntries(String namespacePath, boolean includeMetaInf, boolean rawInputStreamFactory) throws EntryIndex.LookupException;
}
