/*
 * Switches a tab label between bold and the default typeface as tabs are selected, unselected or
 * reselected. The listener from createTabListener calls applyTabStyle with true on selection and
 * reselection and with false on unselection. applyTabStyle looks for the R.id.tab_item_textview
 * TextView inside the view returned by tab.e(), and does nothing when either of them is null.
 */
package com.miririx.ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import com.miririx.ui.R

open class ViewPager2TabLayout(context: Context, attrs: AttributeSet?) :
    com.google.android.material.tabs.TabLayout(context, attrs) {

    init {
        h(createTabListener())
    }

    /**
     * Called from init, so a subclass override runs before that subclass's own properties are
     * initialized.
     */
    open fun createTabListener(): OnTabSelectedListener {
        return object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                applyTabStyle(tab, true)
            }

            override fun onTabUnselected(tab: Tab) {
                applyTabStyle(tab, false)
            }

            override fun onTabReselected(tab: Tab) {
                applyTabStyle(tab, true)
            }
        }
    }

    open fun applyTabStyle(tab: Tab, isSelect: Boolean) {
        val customView = tab.e()
        customView?.let {
            val customTextView = it.findViewById<TextView>(R.id.tab_item_textview)
            customTextView?.let {
                if (isSelect) {
                    customTextView.typeface = Typeface.DEFAULT_BOLD
                } else {
                    customTextView.typeface = Typeface.DEFAULT
                }
            }
        }
    }

    companion object
}
