package app.core

import com.miririx.consumer.R
import com.miririx.ui.enums.MediaTypeEnum

open class MediaTypeTabsFragment : TabsFragment() {

    override fun getSelectedMediaType(): MediaTypeEnum? {
        // Outside a MediaTypeHostFragment, no media type is selected.
        val host = parentFragment as? MediaTypeHostFragment
        return host?.getActiveMediaType()
    }

    override fun getTabs(): List<TabItem> {
        // Tab order follows list order.
        return listOf(
            TabItem(R.string.common_product_type_images, ImagesFragment::class.java),
            TabItem(R.string.common_product_type_footage, FootageFragment::class.java)
        )
    }

    companion object
}
