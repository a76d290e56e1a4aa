/*
 * Keeps the screen stacks in navController, which this activity saves into and restores from the
 * instance-state bundle. onCreate restores them, and onPostCreate then installs the toolbar and
 * opens the first root only when nothing was restored. The ContentController and
 * FragmentNavigationHost methods all route to the same push and pop, so a screen from any caller
 * lands on the current stack. Subclasses supply the roots and may change how the container and
 * toolbar are found.
 */
package app.core

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.miririx.consumer.R

/**
 * An activity that shows its screens as fragments in its container (fragment_container), one
 * stack per root the subclass creates, and its toolbar (tb_toolbar) as the action bar. On first
 * creation the first root is shown. As a ContentController its content is the screen on top:
 * setContent pushes one, refresh closes it (a filter sheet once applied, a deleted collection).
 */
abstract class BaseActivity : AppCompatActivity(), FragmentNavigationHost, ContentController {

    /**
     * JvmField exposes this to Java callers as a plain public field with no getter.
     */
    @JvmField
    var navController: FragmentNavController = FragmentNavController(this, TransactionOptions.DEFAULT)

    /**
     * Made on the first getMainHandler call and then shared for the rest of the activity's life.
     */
    private val mainHandler by lazy { MainHandler(Looper.getMainLooper()) }

    /**
     * The root screen of the stack at index.
     */
    abstract fun createRootFragment(index: Int): Fragment

    abstract fun hasBottomBar(): Boolean

    abstract fun isSwipeEnabled(): Boolean

    open fun getContainerId(): Int = R.id.fragment_container

    open fun getToolbar(): Toolbar? = findViewById(R.id.tb_toolbar)

    /**
     * Makes the toolbar the action bar again, e.g. once the content view exists.
     */
    open fun onRestoreToolbar() {
        getToolbar()?.let { setSupportActionBar(it) }
    }

    fun getCurrentFragment(): Fragment? = navController.currentFragment

    fun getRootFragments(): List<Fragment> = navController.rootFragments

    fun pushFragment(fragment: Fragment) = navController.pushFragment(fragment)

    override fun getContent(): Fragment? = getCurrentFragment()

    override fun setContent(content: Fragment) {
        pushFragment(content)
    }

    override fun refresh() {
        navController.popFragment()
    }

    override fun showFragment(fragment: Fragment) {
        pushFragment(fragment)
    }

    fun switchTab(index: Int, options: TransactionOptions) = navController.switchTab(index, options)

    fun clearStack(options: TransactionOptions) = navController.clearStack(options)

    fun getMainHandler(): Handler = mainHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring here, before onPostCreate runs, sets currentIndex, so onPostCreate does not
        // open the first root over the restored stacks.
        navController.onRestoreInstanceState(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        onRestoreToolbar()
        // Example: a first launch has no bundle and NO_INDEX, so root 1 opens; after rotation the
        // bundle is present and the restored tab stays.
        if (savedInstanceState == null && navController.currentIndex == FragmentNavController.NO_INDEX) {
            navController.switchTab(FIRST_ROOT_INDEX)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        navController.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * Roots are numbered from 1 (the first tab); activities with one root ignore the index.
         */
        const val FIRST_ROOT_INDEX = 1
    }
}
