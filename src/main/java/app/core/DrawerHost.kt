/*
 * Gives fragments a single call to open the drawer without depending on the screen's own class.
 */
package app.core

/**
 * A screen with a side drawer that its fragments can open.
 */
interface DrawerHost {
    fun openDrawer()
}
