/*
 * Video version of MediaCollectionsFragment: it supplies the media type, the view model that loads
 * the featured footage collections, and the page built for a collection, which is a
 * VideoCollectionFragment.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Collection

/**
 * The featured tabs' footage page: the featured footage collections; a tapped one opens its clips.
 */
internal class FootageFragment : MediaCollectionsFragment() {

    override fun getMediaType(): MediaTypeEnum = MediaTypeEnum.VIDEO

    override fun toItemModel(it: Collection): Fragment = VideoCollectionFragment.newInstance(it)

    /**
     * Scoped to this fragment, so the loaded collections survive a configuration change but not
     * the removal of the fragment.
     */
    override fun createViewModel(): RefreshTask =
        ViewModelProvider(this, viewModelFactory)[FeaturedFootageCollectionsViewModel::class.java]
}
