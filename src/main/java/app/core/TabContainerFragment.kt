/*
 * Hosts a ViewPager2 whose pages come from the PagerAdapter built by createTabAdapter, with
 * TabLayout tabs titled from the adapter's page titles. onViewCreated finds the pager and the tab
 * layout before it calls setupTabs, which needs both views. onDestroyView detaches the adapter
 * from the pager. Subclasses can supply their own adapter, or skip the tab mediator by overriding
 * isSwipeEnabled.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.consumer.R
import com.miririx.ui.views.TabLayout

abstract class TabContainerFragment : BaseListFragment<Any?, BaseViewModel3>(), TabsProvider {

    private var tabAdapter: PagerAdapter? = null

    private var tabLayout: TabLayout? = null

    var pager: ViewPager2? = null
        private set

    override fun getAnalyticsContext(): ScreenAnalyticsContext? = null

    open fun createTabAdapter(): PagerAdapter = PagerAdapter(this, getTabs())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_media_tab_container, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pager = view.findViewById(R.id.vp_pager)
        pager?.isNestedScrollingEnabled = true
        pager?.let { viewPager -> viewPager.disableOverScroll() }

        tabLayout = view.findViewById(R.id.tl_tab_layout)

        setupTabs()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Only the pager is cleared here; tabAdapter stays set until setupTabs replaces it.
        pager?.adapter = null
    }

    override fun createViewModel(): BaseViewModel3 = TabContainerPresenter()

    fun disableSwipe() {
        pager?.isUserInputEnabled = false
    }

    fun enableSwipe() {
        pager?.isUserInputEnabled = true
    }

    fun setupTabs() {
        // Each call builds a fresh adapter, so calling setupTabs again replaces all the pages.
        tabAdapter = createTabAdapter()
        pager?.adapter = requireTabAdapter()

        // When isSwipeEnabled is false, no mediator is attached, so the tab layout gets no tabs
        // from the pager here.
        if (isSwipeEnabled) {
            tabLayout?.let { layout ->
                TabLayoutMediator(layout, pager!!) { tab, position ->
                    tab.setText(requireTabAdapter().getPageTitle(position))
                }.attach()
            }
        }
    }

    /**
     * Throws a NullPointerException if called before setupTabs.
     */
    fun requireTabAdapter(): PagerAdapter = tabAdapter!!

    val currentFragment: Fragment?
        get() {
            // Returns null before setupTabs has run. Otherwise it returns the fragment at the
            // pager's current item, or item 0 when the pager is null.
            if (tabAdapter == null) return null
            return requireTabAdapter().getFragment(pager?.currentItem ?: 0)
        }

    open val isSwipeEnabled: Boolean = true

    fun ViewPager2.disableOverScroll() {
        (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
    }
}
