/*
 * Supplies a two-page tab container, giving each page as a title resource plus fragment class,
 * reporting no media type, and inflating its own layout.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miririx.consumer.R
import com.miririx.ui.enums.MediaTypeEnum

class CollectionsFragment : TabContainerFragment() {

    override fun getTabs(): List<FragmentPageItem> {
        return listOf(
            FragmentPageItem(
                title = R.string.collections_title,
                fragmentClass = CollectionsFragment2::class.java
            ),
            FragmentPageItem(
                title = R.string.featured_collections_title,
                fragmentClass = MediaTypeTabsFragment::class.java
            )
        )
    }

    /**
     * Returns null, so this container reports no single media type.
     */
    override fun getMediaType(): MediaTypeEnum? = null

    companion object {
        @JvmStatic
        fun newInstance() = CollectionsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the view comes back unattached for the fragment host to add.
        return inflater.inflate(R.layout.fragment_collections, container, false)
    }
}
