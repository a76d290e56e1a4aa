/*
 * Defines a two-tab search container, with images first and footage second, and reports the media
 * type of whichever tab is currently showing.
 */
package app.core

import com.miririx.consumer.R
import com.miririx.ui.enums.MediaTypeEnum

open class SearchTabsFragment : TabContainerFragment() {

    override fun getMediaType(): MediaTypeEnum? {
        val currentFragment = currentFragment
        // A current fragment that is not a media grid, including null, yields null.
        return if (currentFragment is MediaGridFragment<*, *>) currentFragment.getMediaType() else null
    }

    override fun getTabs(): List<FragmentPageItem> {
        return listOf(
            FragmentPageItem(R.string.common_product_type_images, ImageSearchResultsFragment::class.java),
            FragmentPageItem(R.string.common_product_type_footage, VideoSearchResultsFragment::class.java)
        )
    }

    companion object

}
