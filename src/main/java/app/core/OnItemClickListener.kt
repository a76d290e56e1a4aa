package app.core

/**
 * Told the adapter position of an item the user tapped.
 */
fun interface OnItemClickListener {
    fun onItemClick(position: Int)
}
