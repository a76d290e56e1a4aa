/*
 * Walks up the view hierarchy to find the nearest enclosing ViewPager2, looking only at parents
 * and never at the starting view itself.
 */
package app.core

import android.view.View
import androidx.viewpager2.widget.ViewPager2

fun findParentView(view: View?): View? {
    return when {
        view == null -> null
        view.parent is ViewPager2 -> view.parent as View
        else -> findParentView(view.parent as? View)
    }
}

fun View.findViewPager(): ViewPager2? {
    val parentView = findParentView(this)
    return parentView as? ViewPager2
}
