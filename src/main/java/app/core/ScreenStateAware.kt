/*
 * Lets a host screen read and change the media's preview state, with animation optional, and ask
 * whether selection is allowed, which is off unless an implementer says otherwise.
 */
package app.core

/**
 * An activity or fragment that follows the NORMAL / FULL_SCREEN state of the media it shows and
 * hands a change on to the screens inside it.
 */
interface ScreenStateAware {
    val screenState: PreviewState

    fun setScreenState(screenState: PreviewState, animate: Boolean)

    /**
     * Whether items can be selected on this screen now.
     */
    fun isSelectionEnabled(): Boolean = false
}
