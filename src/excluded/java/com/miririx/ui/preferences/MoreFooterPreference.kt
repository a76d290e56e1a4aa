/*
 * Preference whose constructor passes the item_more_footer layout resource to F and false to G,
 * using the preference library's default preference style.
 */
package com.miririx.ui.preferences

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import com.miririx.ui.R

class MoreFooterPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.preference.R.attr.preferenceStyle,
    defStyleRes: Int = 0
) : Preference(context, attrs, defStyleAttr, defStyleRes) {

    init {
        F(R.layout.item_more_footer)
        G(false)
    }
}
