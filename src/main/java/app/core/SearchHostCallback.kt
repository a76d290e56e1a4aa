package app.core

/**
 * The activity that hosts the search screens, told when one of them comes to or leaves the
 * foreground: the overview (`setVisible`), a results screen (`setSearchScreenVisible`) and a
 * filter sheet shown over it (`onHostResume` / `onHostPause`).
 */
interface SearchHostCallback {
    fun setVisible(visible: Boolean)

    fun setSearchScreenVisible(visible: Boolean)

    fun onHostResume()

    fun onHostPause()
}
