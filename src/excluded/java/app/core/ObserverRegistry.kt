package app.core

class ObserverRegistry {
    /** The tracked entries by key */
    @JvmField
    val observedSet = mutableMapOf<ScopeKey?, ObserverEntry>()

    /** Values recorded per observer key; a key holds either a single value or a [MultiValueSet] */
    @JvmField
    val valueMap = mutableMapOf<ObserverKey?, Any?>()

    /**
     * Releases all tracked entries and recorded values.
     */
    fun clear() {
        observedSet.clear()
        valueMap.clear()
    }

    /**
     * Return true if [key] is in the registry.
     */
    fun contains(key: ScopeKey?): Boolean {
        return observedSet.containsKey(key)
    }

    /**
     * Removes the entry for [key] and returns it, or null if there was none.
     */
    fun remove(key: ScopeKey?): ObserverEntry? {
        val entry = observedSet.remove(key)

        // Once no entries remain, the recorded values are dropped as well.
        if (observedSet.isEmpty()) {
            // Recorded values are kept only while at least one entry exists.
            valueMap.clear()
        }
        return entry
    }

    /**
     * Removes every entry whose key matches [scope].
     */
    fun invalidate(scope: ObserverKey) {
        // When scope has no recorded value, no entry is removed. Otherwise every entry whose key
        // equals scope is removed.
        when (val previousSet = valueMap[scope]) {
            null -> {
            }
            is MultiValueSet<*> -> {
                previousSet.forEach { previous ->
                    checkNull(previous)
                    // removeAll on the values view also removes those entries from observedSet.
                    observedSet.values.removeAll {
                        isSameScope(scope, it)
                    }
                }
            }
            else -> {
                checkNull(previousSet)
                observedSet.values.removeAll {
                    isSameScope(scope, it)
                }
            }
        }
    }

    private fun isSameScope(scope: ObserverKey, scope2: ObserverEntry): Boolean {
        // Keys are compared with ==, not by identity.
        return scope2.key == scope
    }
}
