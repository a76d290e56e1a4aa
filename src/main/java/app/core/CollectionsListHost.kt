/*
 * Lets a list screen's shared code reach the view model that reports its errors.
 */
package app.core

/**
 * A screen that shows a list of the user's collections or of what one holds, with the view model
 * whose load errors it shows.
 */
interface CollectionsListHost {
    fun onViewModelError(): BaseViewModel3
}
