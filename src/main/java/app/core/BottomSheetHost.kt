/*
 * A screen is a bottom sheet only when it is a DialogFragment currently showing as a dialog; in
 * every other case it counts as full screen.
 */
package app.core

import androidx.fragment.app.DialogFragment

/**
 * A screen that is shown either as a bottom sheet (a dialog over its host) or in full screen in
 * the host's content.
 */
interface BottomSheetHost {

    fun isBottomSheet(): Boolean = this is DialogFragment && showsDialog

    fun isFullScreenMode(): Boolean = !isBottomSheet()
}
