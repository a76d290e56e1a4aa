/*
 * Describes a tab page by the Fragment class to create, its arguments, and a title held as either
 * a string resource id or a text. The private constructor is reached only through the two public
 * ones, so only one form of title is set.
 */
package app.core

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * A page of a tab container: the fragment class made for it with its arguments, and its title,
 * a string resource or a text.
 */
class FragmentPageItem private constructor(
    @StringRes private val titleRes: Int,
    private val titleText: String?,
    val fragmentClass: Class<out Fragment>,
    val args: Bundle?
) {
    constructor(@StringRes title: Int, fragmentClass: Class<out Fragment>, args: Bundle? = null) :
        this(title, null, fragmentClass, args)

    constructor(title: String, fragmentClass: Class<out Fragment>, args: Bundle? = null) :
        this(0, title, fragmentClass, args)

    /**
     * Text wins; otherwise a resource id of 0 means no title. Example: FragmentPageItem(0,
     * cls).getTitle(context) is null.
     */
    fun getTitle(context: Context): CharSequence? = titleText ?: if (titleRes != 0) context.getString(titleRes) else null
}
