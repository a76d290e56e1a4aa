/*
 * Stores each value in the array slot whose index is its integer key, and doubles the array when a
 * key falls past its end. size counts only occupied slots, and iteration walks the slots in
 * ascending key order, skipping empty ones.
 */
package app.core

/**
 * Implementation of [ArrayMapBase] that stores values in an array indexed by key.
 */
internal class ArrayMapImpl internal constructor(private var values: Array<Any?>, size: Int) :
    ArrayMapBase() {

    constructor() : this(arrayOfNulls<Any?>(20), 0)

    override var size: Int = size
        private set

    /**
     * Doubles the length until it exceeds index. For example, length 20 with key 50 goes to 40 and
     * then 80, so the copy has 80 slots and the new ones are null.
     */
    private fun ensureCapacity(index: Int) {
        if (values.size <= index) {
            var newSize = values.size * 2
            while (newSize <= index) {
                newSize *= 2
            }
            values = values.copyOf(newSize)
        }
    }

    override fun set(key: Int, value: Any) {
        ensureCapacity(key)
        // size grows only when the slot was empty, so overwriting an existing key leaves the count
        // unchanged.
        if (values[key] == null) {
            size++
        }
        values[key] = value
    }

    override fun get(key: Int): Any? {
        // A key past the array end, or a negative key, returns null instead of throwing.
        return values.getOrNull(key)
    }

    override operator fun iterator(): Iterator<Any> = object : AbstractIterator<Any>() {
        private var index = -1
        override fun computeNext() {
            // Steps over null slots, and reaching the array end finishes the iteration.
            do {
                ++index
                if (index >= values.size) {
                    done()
                    return
                }
            } while (values[index] == null)
            val nextValue = values[index]!!
            setNext(nextValue)
        }
    }

    companion object
}
