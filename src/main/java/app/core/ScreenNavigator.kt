/*
 * A context that is not a FragmentNavigationHost, such as the application context, makes open do
 * nothing, with no error raised.
 */
package app.core

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Opens a screen from code that has only a context: on top of the current screen of the host
 * activity that shows fragments.
 */
object ScreenNavigator {

    fun open(context: Context, fragment: Fragment) {
        (context as? FragmentNavigationHost)?.showFragment(fragment)
    }
}
