/*
 * Supplies two tabs, images and footage, and takes its media type from a TabsProvider parent
 * fragment.
 */
package app.core

import com.miririx.consumer.R
import com.miririx.ui.enums.MediaTypeEnum

open class MediaTypeTabsFragment : TabContainerFragment() {

    override fun getMediaType(): MediaTypeEnum? {
        // Outside a TabsProvider host, no media type is selected.
        val host = parentFragment as? TabsProvider
        return host?.getMediaType()
    }

    override fun getTabs(): List<FragmentPageItem> {
        // Tabs appear in list order: images first, then footage.
        return listOf(
            FragmentPageItem(R.string.common_product_type_images, ImagesFragment::class.java),
            FragmentPageItem(R.string.common_product_type_footage, FootageFragment::class.java)
        )
    }

    companion object
}
