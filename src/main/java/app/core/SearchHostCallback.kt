/*
 * Three calls a search screen or the filter sheet makes on its host, to switch full-screen mode
 * and to show or hide the bottom bar.
 */
package app.core

/**
 * The activity that hosts the search screens: a search screen tells it when it is in front (full
 * screen mode), and the filter sheet hides the bottom bar while it shows and brings it back after.
 */
interface SearchHostCallback {

    fun setFullScreenMode(fullScreen: Boolean)

    fun showBottomBar()

    fun hideBottomBar()
}
