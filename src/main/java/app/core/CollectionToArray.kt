package app.core

private const val MAX_ARRAY_SIZE = Int.MAX_VALUE - 2

@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

/**
 * The reported size is only a hint: the array is sized by what the iterator actually returns.
 */
fun toArray(collection: Collection<*>): Array<Any?> {
    // Fast path for empty collections
    val size = collection.size
    when {
        size == 0 -> return EMPTY_ARRAY
        else -> {
            val it = collection.iterator()
            // The size was non-zero but the iterator is already exhausted, so the collection
            // emptied in between.
            if (!it.hasNext()) return EMPTY_ARRAY
            var result = arrayOfNulls<Any?>(size)
            var i = 0
            while (true) {
                result[i++] = it.next()
                if (i >= result.size) {
                    // The collection grew while iterating: enlarge the array by half
                    if (!it.hasNext()) return result
                    // Grows by half, rounded up: with i = 10 the new capacity is (31) ushr 1 = 15.
                    var newCapacity = (i * 3 + 1) ushr 1
                    // An overflowing i * 3 + 1 gives a capacity no larger than i, so cap it, or
                    // fail once the cap is reached.
                    if (newCapacity <= i) {
                        if (i >= MAX_ARRAY_SIZE) throw OutOfMemoryError()
                        newCapacity = MAX_ARRAY_SIZE
                    }
                    result = result.copyOf(newCapacity)
                } else if (!it.hasNext()) {
                    // The iterator returned fewer elements than size, so trim the array to the
                    // count read.
                    return result.copyOf(i)
                }
            }
        }
    }
}

/**
 * Fills the given array if it is large enough, otherwise a new one with the same component type.
 */
@Suppress("UNCHECKED_CAST")
fun toArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        if (array.size > 0) {
            // A null at index 0 tells the caller that no elements were written.
            array[0] = null
        }
        return array
    }
    val it = collection.iterator()
    if (!it.hasNext()) {
        if (array.size > 0) {
            array[0] = null
        }
        return array
    }
    // Reuse the given array when it is large enough, otherwise allocate one of the same component type
    var result: Array<Any?> = if (size <= array.size) {
        array
    } else {
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            // The collection grew while iterating: enlarge the array by half
            if (!it.hasNext()) return result
            var newCapacity = (i * 3 + 1) ushr 1
            if (newCapacity <= i) {
                if (i >= MAX_ARRAY_SIZE) throw OutOfMemoryError()
                newCapacity = MAX_ARRAY_SIZE
            }
            result = result.copyOf(newCapacity)
        } else if (!it.hasNext()) {
            if (result === array) {
                // Mark the end of the elements in the caller's array
                array[i] = null
                return array
            }
            return result.copyOf(i)
        }
    }
}
