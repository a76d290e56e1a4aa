package app.core

/**
 * Told the position of the item tapped in a list.
 */
fun interface CategoryClickListener {
    fun onItemClick(position: Int)
}
