package app.core

import com.miririx.api.studio.models.MyCollection

/**
 * Picks the collections to show from a list in the server's order (most recently changed first).
 */
object MyCollectionPicker {
    fun pick(collections: List<MyCollection>, count: Int): List<MyCollection> = collections.take(count)
}
