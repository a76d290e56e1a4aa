/*
 * Supplies TabContainerFragment with the Home screen's two pages, Discover as a GridFragment and
 * Recent activity as a RecentActivityContainerFragment, each named by a string resource and a
 * fragment class, and inflates fragment_home as its view.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miririx.consumer.R
import com.miririx.ui.enums.MediaTypeEnum

/**
 * The Home tab, the first screen MainActivity shows: its Discover page (the directors' choices) and
 * its Recent activity page.
 */
class HomeFragment : TabContainerFragment() {

    override fun getTabs(): List<FragmentPageItem> {
        return listOf(
            FragmentPageItem(title = R.string.common_discover, fragmentClass = GridFragment::class.java),
            FragmentPageItem(title = R.string.common_recent_activity, fragmentClass = RecentActivityContainerFragment::class.java)
        )
    }

    /**
     * Home names no media type.
     */
    override fun getMediaType(): MediaTypeEnum? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    companion object {
        // Makes the fragment with no arguments; JvmStatic lets Java call
        // HomeFragment.newInstance() directly.
        @JvmStatic
        fun newInstance() = HomeFragment()
    }
}
