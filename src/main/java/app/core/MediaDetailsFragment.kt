/*
 * Lists recent image activity, and tapping an item opens a details container with every listed
 * item as an image entry, starting at the tapped index. The event handler is scoped to the
 * activity, so it is shared with other fragments of that activity.
 */
package app.core

import androidx.lifecycle.ViewModelProvider
import com.miririx.consumer.models.MediaDetailsItem
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Media2

class MediaDetailsFragment : RecentActivityFragment() {

    override val mediaType: MediaTypeEnum = MediaTypeEnum.IMAGE

    override fun showItemsAt(itemIndex: Int, mediaItems: List<*>) {
        navigateTo(
            MediaDetailsContainerFragment.newInstance(mediaItems.map { MediaDetailsItem(mediaId = (it as Media2).id!!, mediaType = MediaTypeEnum.IMAGE) }, itemIndex, true)
        )
    }

    override fun createViewModel(): BaseEventHandler {
        return ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(BaseEventHandler::class.java)
    }

    companion object
}
