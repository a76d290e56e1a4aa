/*
 * Lets a screen ask its host to show a fragment over the current screen without knowing how the
 * host keeps its screens.
 */
package app.core

import androidx.fragment.app.Fragment

/**
 * A host that shows a fragment on top of the current screen.
 */
interface FragmentNavigationHost {
    fun showFragment(fragment: Fragment)
}
