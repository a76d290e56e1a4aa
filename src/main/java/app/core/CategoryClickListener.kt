/*
 * This is a single-method interface, so a Kotlin lambda can stand in for it.
 */
package app.core

/**
 * A tap on a row of a list, given by its adapter position.
 */
fun interface CategoryClickListener {
    fun onCategoryClicked(position: Int)
}
