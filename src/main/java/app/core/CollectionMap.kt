/*
 * Lets a repository merge pages and single edits into one ordered list of the user's collections.
 */
package app.core

import com.miririx.ui.models.MyCollection

/**
 * The user's collections a repository holds, keyed by the hash of their ids, newest first as the
 * server lists them, and how far the pages have come: after a page load, offset is where the
 * next page starts and total the size of that page; after any other change offset is -1.
 */
class CollectionMap {

    private val collections = LinkedHashMap<Long, MyCollection>()

    var offset: Int = -1
        private set

    var total: Int = 0
        private set

    /**
     * Pages go on until one comes back empty.
     */
    var hasMore: Boolean = true
        private set

    val items: List<MyCollection>
        get() = collections.values.toList()

    fun get(key: Long): MyCollection? = collections[key]

    /**
     * A new or changed collection goes first.
     */
    fun put(collection: MyCollection) {
        // LinkedHashMap has no insert-at-front, so the map is rebuilt with this entry first and
        // the others after it in their old order.
        val rest = LinkedHashMap(collections)
        rest.remove(key(collection))
        collections.clear()
        collections[key(collection)] = collection
        collections.putAll(rest)
        offset = -1
    }

    /**
     * The first page replaces everything held; a later one is added after it.
     */
    fun putPage(page: Int, items: List<MyCollection>) {
        if (page <= 1) collections.clear()
        items.forEach { collections[key(it)] = it }
        // Counts distinct keys held: page 1 with 20 items gives offset 20 and total 20, page 2
        // with 20 more gives 40 and 20; an empty page keeps the offset, sets total 0 and hasMore
        // false.
        offset = collections.size
        total = items.size
        hasMore = items.isNotEmpty()
    }

    fun removeAll(keys: List<Long>) {
        keys.forEach { collections.remove(it) }
        offset = -1
    }

    private fun key(collection: MyCollection) = collection.id.hashCode().toLong()
}
