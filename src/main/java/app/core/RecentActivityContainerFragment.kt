/*
 * Supplies the single tab of this sign-in gated container. The layout and the gating come from
 * SignInGateFragment.
 */
package app.core

import com.miririx.consumer.R
import com.miririx.ui.enums.MediaTypeEnum

/**
 * Home's Recent activity page: the recent images (MediaDetailsFragment) when signed in, else the
 * signed-out message with its sign-in action.
 */
class RecentActivityContainerFragment : SignInGateFragment(R.layout.fragment_recent_activity_container) {

    override fun getTabs(): List<FragmentPageItem> =
        listOf(FragmentPageItem(R.string.common_recent_activity, MediaDetailsFragment::class.java))

    /**
     * Returns null: this page names no media type.
     */
    override fun getMediaType(): MediaTypeEnum? = null
}
