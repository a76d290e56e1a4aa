package app.core

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Makes the fragment of each page from its FragmentPageItem.
 */
open class PagerAdapter(private val host: Fragment, tabs: List<FragmentPageItem>?) : FragmentStateAdapter(host) {

    /**
     * A null tab list becomes empty, which gives a pager with no pages.
     */
    private val pages: List<FragmentPageItem> = tabs.orEmpty()

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment {
        val page = pages[position]
        // Going through the fragment factory instead of a constructor lets a custom factory supply
        // the fragment. Each new fragment gets the page's args.
        return host.childFragmentManager.fragmentFactory
            .instantiate(page.fragmentClass.classLoader!!, page.fragmentClass.name)
            .apply { arguments = page.args }
    }

    /**
     * A position out of range gives null instead of throwing.
     */
    fun getPageTitle(position: Int): CharSequence? = pages.getOrNull(position)?.getTitle(host.requireContext())

    /**
     * The fragment of the page at position, once the pager has made it (the pager tags each page
     * fragment "f" with its item id).
     */
    fun getFragment(position: Int): Fragment? =
        host.childFragmentManager.findFragmentByTag("f" + getItemId(position))
}
