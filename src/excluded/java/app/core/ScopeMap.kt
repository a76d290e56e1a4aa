/*
 * Extension helpers treat a MutableSetState as a multimap from keys to scopes. A key with one
 * scope stores that scope directly as its value, and a second distinct scope turns the value into
 * a ScatterSetImpl. addScope and removeScope work on one key, while removeScopeFromAll scans every
 * full slot. Each removal drops the key once its set becomes empty.
 */
package app.core

public fun asScopeMap(map: MutableSetState = newMutableSetState()): MutableSetState = map

public fun MutableSetState.containsScope(scope: Any?): Boolean = contains(scope)

public fun MutableSetState.scopeCount(): Int = size()

public fun MutableSetState.putScope(key: Any?, scope: Any?) {
    put(key, scope)
}

/**
 * Looks the key up once with find, then writes into keys and values directly rather than going
 * through put.
 */
public fun MutableSetState.addScope(key: Any?, scope: Any?) {
    // a negative index marks a missing key; its inverse is the slot to insert into
    val index = find(key)
    val isAbsent = index < 0
    val previous = if (isAbsent) null else values[index]
    val nextValue = when {
        previous == null -> scope
        previous is ScatterSetImpl<*> -> {
            @Suppress("UNCHECKED_CAST")
            val set = previous as ScatterSetImpl<Any?>
            set.add(scope)
            previous
        }

        // The same instance stays a single value, so adding a scope twice never creates a set.
        previous === scope -> previous

        else -> ScatterSetImpl<Any?>().apply {
            add(previous)
            add(scope)
        }
    }

    if (isAbsent) {
        // Example: find returning -4 gives insertion slot 3.
        val insertionIndex = index.inv()
        keys[insertionIndex] = key
        values[insertionIndex] = nextValue
    } else {
        values[index] = nextValue
    }
}

public fun MutableSetState.removeScope(key: Any?, scope: Any?): Boolean {
    val previous = get(key) ?: return false
    return when (previous) {
        is ScatterSetImpl<*> -> {
            @Suppress("UNCHECKED_CAST")
            val set = previous as ScatterSetImpl<Any?>
            val removed = set.remove(scope)
            if (removed && set.isEmpty()) {
                remove(key)
            }
            removed
        }

        // A single stored value is matched by equality here, unlike the identity checks in
        // addScope and removeScopeFromAll.
        scope -> {
            remove(key)
            true
        }

        else -> false
    }
}

public fun MutableSetState.removeScopeFromAll(scope: Any?) {
    // walks the metadata groups of eight slots and visits every full slot
    val metadata = metadata
    val lastIndex = metadata.size - 2
    if (lastIndex < 0) return
    var groupIndex = 0
    while (true) {
        var slot = metadata[groupIndex]
        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
            // Every group but the last has 8 slots; when groupIndex equals lastIndex the shifted
            // value is 1, giving 7.
            val slotsInGroup = 8 - ((groupIndex - lastIndex).inv() ushr 31)
            for (slotOffset in 0 until slotsInGroup) {
                if ((slot and 0xffL) < 0x80L) {
                    val index = (groupIndex shl 3) + slotOffset
                    val candidate = values[index]
                    val shouldRemove = when (candidate) {
                        is ScatterSetImpl<*> -> {
                            @Suppress("UNCHECKED_CAST")
                            val set = candidate as ScatterSetImpl<Any?>
                            set.remove(scope)
                            set.isEmpty()
                        }

                        else -> candidate === scope
                    }
                    if (shouldRemove) {
                        // A set left empty by the removal is dropped along with its key.
                        removeValueAt(index)
                    }
                }
                slot = slot shr 8
            }
            if (slotsInGroup != 8) return
        }
        if (groupIndex == lastIndex) return
        groupIndex++
    }
}

public fun MutableSetState.clearScopes() = clear()
