/*
 * Abstract Preference base that carries a mutable LoadState, starting at DefaultLoadState, for
 * subclasses and callers to read and replace.
 */
package com.miririx.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import app.core.DefaultLoadState
import app.core.LoadState

abstract class BaseStatePreference<Type> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : Preference(context, attrs, defStyleAttr) {

    var state: LoadState = DefaultLoadState

    companion object
}
