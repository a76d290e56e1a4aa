/*
 * Icons are replaced with tinted copies from DrawableTinter, and an absent navigation or overflow
 * icon is skipped. Menu items are tinted through MenuIconTinter for every target, so items added
 * later need another call.
 */
package app.core

import android.content.res.ColorStateList
import androidx.appcompat.widget.Toolbar

/**
 * Colours a toolbar's icons: the navigation icon, the overflow icon and the menu's action icons.
 */
object ToolbarColorHelper {

    @JvmStatic
    fun applyColor(toolbar: Toolbar, color: Int) {
        val tint = ColorStateList.valueOf(color)
        toolbar.navigationIcon?.let { toolbar.navigationIcon = DrawableTinter.tint(it, tint) }
        toolbar.overflowIcon?.let { toolbar.overflowIcon = DrawableTinter.tint(it, tint) }
        MenuIconTinter.tintMenuColor(toolbar.menu, color, MenuIconTinter.TintTarget.ALL)
    }
}
