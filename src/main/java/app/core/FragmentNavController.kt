/*
 * Keeps one list of fragment tags per tab index, from bottom to top, and applies each change as
 * one FragmentTransaction committed with commitNow, so the stacks and the fragment manager agree
 * by the time a call returns. Tags come from one counter shared by all tabs. The tag lists, the
 * current index and the counter are what onSaveInstanceState writes and onRestoreInstanceState
 * reads back. pushFragment opens the first root through switchTab when no tab is shown yet, and
 * popFragment lets the top BaseFragment handle back first.
 */
package app.core

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/**
 * The screens of an activity: one stack of fragments per root (a tab), the root made by the
 * activity's createRootFragment. Only the top of the current stack is shown. A screen a push covers
 * is detached (its view goes, and is made again when it is back on top); the tops of the other
 * stacks stay added, hidden, so a tab comes back as it was left.
 */
class FragmentNavController(
    private val activity: BaseActivity,
    private val defaultOptions: TransactionOptions
) {

    /**
     * The tab index maps to its tags: the first tag is the root and the last is the screen shown.
     * Insertion order is kept, so rootFragments lists tabs in the order they were first opened.
     */
    private val stacks = LinkedHashMap<Int, ArrayList<String>>()

    /**
     * Only increases, including across a restore, so a new tag never matches one still held by the
     * fragment manager.
     */
    private var nextTag = 0

    /**
     * NO_INDEX until the first switchTab or a restore.
     */
    var currentIndex = NO_INDEX
        private set

    private val fragmentManager
        get() = activity.supportFragmentManager

    private val currentStack: List<String>
        get() = stacks[currentIndex].orEmpty()

    /**
     * Null before any tab is shown, or when the top tag has no fragment in the manager.
     */
    val currentFragment: Fragment?
        get() = currentStack.lastOrNull()?.let { fragmentManager.findFragmentByTag(it) }

    /**
     * The root fragment of every stack made so far.
     */
    val rootFragments: List<Fragment>
        get() = stacks.values.mapNotNull { stack -> stack.firstOrNull()?.let { fragmentManager.findFragmentByTag(it) } }

    /**
     * Shows the stack of the root at index, making its root the first time. With resetStack the
     * stack first goes back to its root.
     */
    fun switchTab(index: Int, options: TransactionOptions = defaultOptions) {
        // Example: switchTab(2) while tab 2 is shown returns at once; with resetStack it takes tab
        // 2 back to its root.
        if (index == currentIndex && !options.resetStack) return
        val transaction = transaction(options, pop = false)
        // Hidden, not detached, so the tab being left keeps its view.
        currentFragment?.let { transaction.hide(it) }
        val stack = stacks.getOrPut(index) { ArrayList() }
        // Keeping 1 leaves only the root.
        if (options.resetStack) removeAbove(stack, 1, transaction)
        if (stack.isEmpty()) {
            val tag = newTag(index)
            transaction.add(activity.getContainerId(), activity.createRootFragment(index), tag)
            stack.add(tag)
        } else {
            // After a reset the top may be a root that a push detached, so it needs attach as well
            // as show.
            fragmentManager.findFragmentByTag(stack.last())?.let { transaction.attach(it).show(it) }
        }
        currentIndex = index
        // commitNow runs the transaction synchronously and throws IllegalStateException if the
        // activity's state has already been saved.
        transaction.commitNow()
    }

    fun pushFragment(fragment: Fragment, options: TransactionOptions = defaultOptions) {
        if (currentIndex == NO_INDEX) switchTab(BaseActivity.FIRST_ROOT_INDEX, options)
        val transaction = transaction(options, pop = false)
        // Detached, not hidden: the covered screen drops its view and rebuilds it when it is back
        // on top.
        currentFragment?.let { transaction.detach(it) }
        val tag = newTag(currentIndex)
        transaction.add(activity.getContainerId(), fragment, tag)
        // The entry for currentIndex exists, because switchTab or a restore created it.
        stacks.getValue(currentIndex).add(tag)
        transaction.commitNow()
    }

    fun canPop(): Boolean = currentStack.size > 1

    /**
     * Lets the screen on top handle back first; otherwise removes it and shows the one below.
     * False when neither happened (the current stack is at its root).
     */
    fun popFragment(): Boolean {
        // A BaseFragment that returns true has handled back, and nothing is popped.
        if ((currentFragment as? BaseFragment)?.onBackPressed() == true) return true
        if (!canPop()) return false
        val stack = stacks.getValue(currentIndex)
        val transaction = transaction(defaultOptions, pop = true)
        // Keeping size - 1 removes exactly the top screen.
        removeAbove(stack, stack.size - 1, transaction)
        // The new top was detached by the push that covered it, so attach brings its view back.
        fragmentManager.findFragmentByTag(stack.last())?.let { transaction.attach(it) }
        transaction.commitNow()
        return true
    }

    /**
     * Takes the current stack back to its root.
     */
    fun clearStack(options: TransactionOptions = defaultOptions) {
        // Already at the root, so there is nothing to remove.
        if (!canPop()) return
        val stack = stacks.getValue(currentIndex)
        val transaction = transaction(options, pop = true)
        removeAbove(stack, 1, transaction)
        // The root was detached by the first push above it, so it is attached again.
        fragmentManager.findFragmentByTag(stack.first())?.let { transaction.attach(it) }
        transaction.commitNow()
    }

    fun onSaveInstanceState(outState: Bundle) {
        val state = Bundle()
        // Each stack is stored under its tab index as a string, next to the two fixed keys, in one
        // nested bundle.
        stacks.forEach { (index, stack) -> state.putStringArrayList(index.toString(), stack) }
        state.putInt(KEY_CURRENT, currentIndex)
        state.putInt(KEY_NEXT_TAG, nextTag)
        outState.putBundle(KEY_STATE, state)
    }

    /**
     * The fragments themselves come back with the fragment manager; this restores the stacks.
     */
    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        val state = savedInstanceState?.getBundle(KEY_STATE) ?: return
        // Cleared first, so stacks built before the restore do not mix with the saved ones.
        stacks.clear()
        // Every key other than the two fixed ones is read as a tab index; a non-numeric key makes
        // toInt throw.
        state.keySet().filter { it != KEY_CURRENT && it != KEY_NEXT_TAG }.forEach { key ->
            stacks[key.toInt()] = state.getStringArrayList(key) ?: ArrayList()
        }
        currentIndex = state.getInt(KEY_CURRENT, NO_INDEX)
        nextTag = state.getInt(KEY_NEXT_TAG, 0)
    }

    private fun removeAbove(stack: ArrayList<String>, keep: Int, transaction: FragmentTransaction) {
        // Removes from the top down until keep tags remain; a tag with no fragment is dropped from
        // the stack all the same.
        while (stack.size > keep) {
            fragmentManager.findFragmentByTag(stack.removeAt(stack.size - 1))?.let { transaction.remove(it) }
        }
    }

    /**
     * Going back uses the pop animations, and every other change uses the enter and exit ones.
     */
    private fun transaction(options: TransactionOptions, pop: Boolean): FragmentTransaction {
        val transaction = fragmentManager.beginTransaction()
        if (pop) {
            transaction.setCustomAnimations(options.popEnterAnimation, options.popExitAnimation)
        } else {
            transaction.setCustomAnimations(options.enterAnimation, options.exitAnimation)
        }
        return transaction
    }

    /**
     * Example: with nextTag 7, newTag(2) gives "nav:2:7" and leaves nextTag at 8.
     */
    private fun newTag(index: Int) = "nav:$index:${nextTag++}"

    companion object {
        const val NO_INDEX = -1
        private const val KEY_STATE = "fragment_nav_controller"
        private const val KEY_CURRENT = "current"
        private const val KEY_NEXT_TAG = "next_tag"
    }
}
