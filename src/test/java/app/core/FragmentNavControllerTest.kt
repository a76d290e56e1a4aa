/*
 * TabsActivity is a minimal BaseActivity: each root is a Root fragment that carries its index in a
 * tab argument, and its content view is a FrameLayout with the fragment container id, so fragments
 * have somewhere to go. The tests push Page and Editing screens, switch tabs with
 * TransactionOptions, and then read the current fragment and navController state, using tabOf to
 * tell the roots apart.
 */
package app.core

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.miririx.consumer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The screen stacks of a BaseActivity: one per root, back within the current one, a tab keeps
 * its stack unless it is reset, and the stacks survive recreation.
 */
@RunWith(RobolectricTestRunner::class)
class FragmentNavControllerTest {

    class Root : BaseFragment()

    class Page : BaseFragment()

    /** Handles back itself once. */
    class Editing : BaseFragment() {
        var editing = true
        /**
         * Returns true the first time and false after that, so the screen takes only the first
         * back for itself.
         */
        override fun onBackPressed(): Boolean = editing.also { editing = false }
    }

    class TabsActivity : BaseActivity() {
        /**
         * The index is kept in the fragment's arguments, so tabOf can read it, also after
         * recreation.
         */
        override fun createRootFragment(index: Int): Fragment = Root().apply { arguments = Bundle().apply { putInt("tab", index) } }
        override fun hasBottomBar() = true
        override fun isSwipeEnabled() = false
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        }
    }

    /**
     * Throws if the fragment is null or has no arguments, so it suits only fragments made by
     * createRootFragment.
     */
    private fun tabOf(fragment: Fragment?) = fragment!!.requireArguments().getInt("tab")

    @Test
    fun theFirstRootShowsAndBackWalksTheCurrentStackOnly() {
        val activity = Robolectric.buildActivity(TabsActivity::class.java).setup().get()
        val nav = activity.navController
        assertEquals(BaseActivity.FIRST_ROOT_INDEX, tabOf(activity.getCurrentFragment()))
        // A tab that holds only its root has nothing to pop, and popFragment reports false.
        assertFalse(nav.canPop())
        assertFalse(nav.popFragment())

        val page = Page()
        activity.pushFragment(page)
        assertSame(page, activity.getCurrentFragment())
        assertFalse(page.isHidden)

        activity.switchTab(2, TransactionOptions.DEFAULT)
        assertEquals(2, tabOf(activity.getCurrentFragment()))
        // Switching tabs hides the other tab's top screen rather than removing it.
        assertTrue(page.isHidden)
        assertFalse(nav.canPop())

        // back to tab 1: its page is still on top
        activity.switchTab(1, TransactionOptions.DEFAULT)
        assertSame(page, activity.getCurrentFragment())
        assertTrue(nav.popFragment())
        assertEquals(1, tabOf(activity.getCurrentFragment()))
        // The roots listed are those of tab 1, the first root, and tab 2, the only tabs opened so
        // far.
        assertEquals(listOf(1, 2), activity.getRootFragments().map(::tabOf))
    }

    @Test
    fun aResetTabGoesBackToItsRootAndAScreenMayKeepBackForItself() {
        val activity = Robolectric.buildActivity(TabsActivity::class.java).setup().get()
        val editing = Editing()
        activity.pushFragment(Page())
        activity.pushFragment(editing)

        // Editing takes the first back itself, so it stays on top even though popFragment returns
        // true.
        assertTrue(activity.navController.popFragment())
        assertSame(editing, activity.getCurrentFragment())
        assertTrue(activity.navController.popFragment())
        assertTrue(activity.getCurrentFragment() is Page)

        activity.switchTab(2, TransactionOptions.DEFAULT)
        // resetStack(true) drops Page from tab 1 and leaves only its root.
        activity.switchTab(1, TransactionOptions.builder().resetStack(true).build())
        assertEquals(1, tabOf(activity.getCurrentFragment()))
        assertFalse(activity.navController.canPop())
    }

    @Test
    fun theStacksComeBackAfterRecreation() {
        val controller = Robolectric.buildActivity(TabsActivity::class.java).setup()
        controller.get().pushFragment(Page())
        controller.get().switchTab(3, TransactionOptions.DEFAULT)
        // recreate destroys the activity and rebuilds it from saved state, so controller.get() now
        // returns a new instance.
        controller.recreate()
        val activity = controller.get()

        assertEquals(3, tabOf(activity.getCurrentFragment()))
        activity.switchTab(1, TransactionOptions.DEFAULT)
        // Tab 1's Page comes back on top of its root after recreation.
        assertTrue(activity.getCurrentFragment() is Page)
        assertTrue(activity.navController.popFragment())
        assertEquals(1, tabOf(activity.getCurrentFragment()))
    }
}
