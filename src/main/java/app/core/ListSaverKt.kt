package app.core

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * Creates a [Saver] that stores the list produced by [save] as an [ArrayList], after checking
 * that each non-null item can be saved by the [SaverScope]. An empty list is stored as null.
 *
 * @param save    produces the list to store
 * @param restore restores the value from the stored list
 */
@Suppress("UNCHECKED_CAST")
fun makeListSaver(
    save: SaverScope.(Any?) -> List<Any?>,
    restore: (List<Any?>) -> Any?
): Saver<Any?, Any> {
    // Compose calls restore only with a non-null stored value, which makes this cast hold.
    return Saver({ value ->
                return@Saver saveList(save, this, value)
            }, restore as (Any) -> Any?)
}

private fun saveList(
    save: SaverScope.(Any?) -> List<Any?>,
    scope: SaverScope,
    value: Any?
): Any? {
    val list = save(scope, value)
    // Null items are skipped; the first unsaveable item throws IllegalArgumentException naming its
    // index.
    list.indices.forEach { i ->
        list[i]?.let { item ->
            require(scope.canBeSaved(item)) { "item at index $i can't be saved: $item" }
        }
    }
    // Returning null stores nothing, so restore never receives an empty list.
    return if (list.isEmpty()) null else ArrayList(list)
}
