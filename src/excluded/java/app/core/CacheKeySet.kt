/*
 * Exposes the keys of a CacheMap as a mutable set. Every add, remove and clear call is forwarded
 * to the map. Iteration walks the map's chain of linked entries from its head, yields each key in
 * chain order, and lets remove delete the entry most recently returned.
 */
package app.core

class CacheKeySet(private val cache: CacheMap) : AbstractCacheKeySet(cache), MutableSet<Any?> {
    override fun iterator(): MutableIterator<Any?> = CacheKeyIterator()
    override fun add(element: Any?): Boolean = cache.add(element)
    override fun addAll(elements: Collection<Any?>): Boolean = cache.addAll(elements)
    override fun clear() = cache.clear()
    override fun remove(element: Any?) = cache.remove(element)
    override fun removeAll(elements: Collection<Any?>) = cache.removeAll(elements)
    override fun retainAll(elements: Collection<Any?>) = cache.retainAll(elements)

    private inner class CacheKeyIterator : MutableIterator<Any?> {
        private var lastIndex = -1
        // The sequence is lazy, so links are read only as the caller advances. The next index is
        // captured in a local before the key is yielded, so the walk carries on from that saved
        // value even if the current entry is removed.
        private val delegate: Iterator<Any?> = kotlin.sequences.iterator<Any?> {
            val links = cache.links
            var index = cache.head
            // Int.MAX_VALUE marks the end of the chain, so an empty map with that head yields
            // nothing.
            while (index != Int.MAX_VALUE) {
                // The index of the following entry is packed into bits 31..61 of the link
                val next = ((links[index] shr 31) and 0x7fffffffL).toInt()
                lastIndex = index
                yield(cache.keys[index])
                index = next
            }
        }

        override fun hasNext(): Boolean = delegate.hasNext()
        override fun next(): Any? = delegate.next()
        override fun remove() {
            // A value of -1 means next has not been called, or the entry was already removed, so a
            // second remove without an intervening next does nothing.
            if (lastIndex != -1) {
                cache.removeAt(lastIndex)
                lastIndex = -1
            }
        }
    }
}
