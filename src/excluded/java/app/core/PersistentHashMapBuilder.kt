/*
 * A mutable map that starts from a persistent map's trie and replaces `root` with the node
 * returned by each trie operation. The builder itself is passed into every `put`, `remove` and
 * `putAll` on the trie, and `replacedValue` and `size` are read back after the call. `update` sets
 * the size and bumps `modCount` on every recorded change. Subclasses supply `build`.
 */
package app.core

internal abstract class PersistentHashMapBuilder<K, V>(
    var original: PersistentHashMap<K, V>,
) : MutableMapBase<K, V>(), MutableMap<K, V> {

    var replacedValue: V? = null
    var modCount: Int = 0

    var ownership = MutabilityOwnership()
    var root: TrieNode<K, V> = original.root()

    override var size: Int = original.size

    override fun clear() {
        root = TrieNode.emptyNode()
        update(0)
    }

    override fun containsKey(key: K): Boolean {
        return root.containsKey(key.hashCode(), key, 0)
    }

    override fun get(key: K): V? {
        return root.get(key.hashCode(), key, 0)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = MapEntriesView(this)

    override val keys: MutableSet<K>
        get() = MapKeysView(this)

    override val values: MutableCollection<V>
        get() = MapValuesView(this)

    internal fun update(newSize: Int) {
        size = newSize
        modCount++
    }

    override fun put(key: K, value: V): V? {
        // This is reset first so that inserting a new key returns null, not a value left over from
        // an earlier call.
        replacedValue = null
        root = root.put(key.hashCode(), key, value, 0, this)
        return replacedValue
    }

    override fun putAll(from: Map<out K, V>) {
        // A builder argument is built into a persistent map so that its trie can be merged node by
        // node. Any other map falls back to adding entries one at a time.
        val otherPersistent = from as? PersistentHashMap<K, V>
            ?: (from as? PersistentHashMapBuilder<K, V>)?.build()
        if (otherPersistent != null) {
            // wrapped ends up holding the number of keys present in both maps
            val wrapped = IntWrapper()
            val oldSize = size
            root = root.putAll(otherPersistent.root(), 0, wrapped, this)
            // The new size is own size plus other size minus shared keys. For example, 5 + 3 − 1
            // shared gives 7. When every incoming key was already present, the size is unchanged,
            // so `update` is skipped and `modCount` stays the same.
            if (oldSize != otherPersistent.size + oldSize - wrapped.value) {
                update(otherPersistent.size + oldSize - wrapped.value)
            }
        } else {
            super.putAll(from)
        }
    }

    override fun remove(key: K): V? {
        replacedValue = null
        // A null result means the trie emptied, so `root` is set to the empty node and is never
        // null.
        root = root.remove(key.hashCode(), key, 0, this) ?: TrieNode.emptyNode()
        return replacedValue
    }

    final override fun remove(key: K, value: V): Boolean {
        val oldSize = size
        root = root.remove(key.hashCode(), key, value, 0, this) ?: TrieNode.emptyNode()
        return oldSize != size
    }

    abstract fun build(): PersistentHashMap<K, V>
}
