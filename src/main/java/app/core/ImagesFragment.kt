/*
 * Fills MediaCollectionsFragment's hooks for images with a fixed IMAGE type, one
 * FeaturedImagesFragment per collection, and a FeaturedImageCollectionsViewModel from
 * viewModelFactory, returned as a RefreshTask.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Collection

/**
 * The featured tabs' image page: the featured image collections; a tapped one opens its images.
 */
internal class ImagesFragment : MediaCollectionsFragment() {

    override fun getMediaType(): MediaTypeEnum = MediaTypeEnum.IMAGE

    override fun toItemModel(it: Collection): Fragment = FeaturedImagesFragment.newInstance(it)

    override fun createViewModel(): RefreshTask =
        ViewModelProvider(this, viewModelFactory)[FeaturedImageCollectionsViewModel::class.java]
}
