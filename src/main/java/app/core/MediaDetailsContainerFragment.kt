/*
 * Hosts a swipeable pager of media detail pages, one image or video page for each item in the
 * arguments bundle. newInstance packs the item list, start index and recording flag into the
 * arguments. getTabs turns each item into a page whose own arguments repeat the media id and the
 * flag, and createViewModel hands the same list to the view model. Once the view exists, the pager
 * jumps to the start index, and a page-change callback retitles the action bar and moves the
 * animating flag from the old page to the new one. Screen-state changes are stored here and pushed
 * to every visible child that accepts them.
 */
package app.core

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.miririx.consumer.R
import com.miririx.consumer.models.MediaDetailsItem
import com.miririx.ui.enums.MediaTypeEnum

class MediaDetailsContainerFragment: TabContainerFragment(), ScreenStateAware, MediaDetailsPageAware {

    /**
     * Null when the shown child is not a media details page, and then getMediaType returns null as
     * well.
     */
    val currentMediaPage get() = currentFragment as? AbstractMediaDetailsFragment<*, *>

    override fun getMediaType(): MediaTypeEnum? = currentMediaPage?.getAssetType()

    /**
     * Kept here so screenState reports the last value passed to setScreenState, even when no child
     * accepted it.
     */
    private var currentScreenState: PreviewState = PreviewState.NORMAL

    /**
     * Swiping stays off until this is set to true from outside, because isSwipeEnabled simply
     * returns it.
     */
    var isReady = false

    /**
     * Index of the page last marked as animating, which onPageSelected needs to turn that page
     * off.
     */
    private var currentPosition = 0

    private fun getMediaPage(position: Int): AbstractMediaDetailsFragment<*, *>? = requireTabAdapter().getFragment(position) as? AbstractMediaDetailsFragment<*, *>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(i: Int) {
                (activity as? AppCompatActivity)?.supportActionBar?.title = requireTabAdapter().getPageTitle(i)
                // Stop the previous page and start animating the new one, which may be the same
                // page. currentPosition still holds the old index until the last line.
                getMediaPage(currentPosition)?.isAnimating = false
                getMediaPage(i)?.isAnimating = true
                currentPosition = i
            }
        })
        // Set before the jump, so the callback's first run treats the start page as the previous
        // page rather than page 0.
        currentPosition = fromIndex
        // Passing false jumps straight to the page without a smooth scroll.
        pager?.setCurrentItem(fromIndex, false)
    }

    override val screenState: PreviewState get() = currentScreenState

    override fun isSelectionEnabled(): Boolean = (currentFragment as? ScreenStateAware)?.isSelectionEnabled() ?: false

    /**
     * Items of any other media type get no page, so page indices can drift from list indices: with
     * items [image, other, video], the video is page 1 although it is item 2.
     */
    override fun getTabs() : List<FragmentPageItem> {
        val items = ArrayList<FragmentPageItem>()
        for(mediaItem in mediaItems) {
            val args = Bundle()
            args.putString("arg_media_id", mediaItem.mediaId)
            args.putBoolean("arg_shouldRecordActivity", shouldRecordActivity)
            when(mediaItem.mediaType) {
                MediaTypeEnum.IMAGE -> items += FragmentPageItem(
                    mediaItem.mediaId,
                    ImageDetailsFragment::class.java,
                    args
                )
                MediaTypeEnum.VIDEO -> items += FragmentPageItem(
                    mediaItem.mediaId,
                    VideoDetailsFragment::class.java,
                    args
                )
                else -> {}
            }
        }
        return items
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_media_details_container, container, false)

    override val isSwipeEnabled: Boolean get() = isReady

    /**
     * User input on the pager is turned back on for every state. Only the child on screen animates
     * the change, and the other visible children switch at once.
     */
    override fun setScreenState(screenState: PreviewState, animate: Boolean) {
        screenState.also { this.currentScreenState = it }
        pager?.isUserInputEnabled = true
        val current = currentFragment
        for (fragment in visibleFragments.filterIsInstance<ScreenStateAware>()) {
            fragment.setScreenState(screenState, animate && fragment == current)
        }
    }

    override fun createViewModel(): MediaDetailsViewModel2 {
        // ViewModelProvider returns the instance it already holds for this owner if one exists, so
        // initialize can run again on that same instance.
        val mediaDetailsViewModel = ViewModelProvider(this, viewModelFactory).get(MediaDetailsViewModel2::class.java)
        mediaDetailsViewModel.initialize(mediaItems, shouldRecordActivity)
        return mediaDetailsViewModel
    }

    /**
     * Read fresh on each access, so hidden children are left out.
     */
    val visibleFragments get() = childFragmentManager.fragments.filter { it.isVisible }

    override fun configureActionBar(actionBar: ActionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true)
    }

    override val isSplitScreen get() = (currentFragment as? MediaDetailsPageAware)?.isSplitScreen ?: false

    private val shouldRecordActivity get() = requireArguments().getBoolean("arg_shouldRecordActivity", false)

    private val fromIndex get() = requireArguments().getInt("arg_from_index", 0)

    /**
     * API 33 (TIRAMISU) added the typed getter, and older releases use the untyped one. A missing
     * list becomes empty, and then getTabs yields no pages.
     */
    private val mediaItems get() = (requireArguments().let {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            it.getParcelableArrayList("arg_media_items", MediaDetailsItem::class.java)
        } else {
            it.getParcelableArrayList("arg_media_items")
        }

    } ?: arrayListOf()) as ArrayList<MediaDetailsItem>

    companion object {
        fun newInstance(
            mediaItems: List<MediaDetailsItem>,
            fromIndex: Int = 0,
            shouldRecordActivity: Boolean = false
        ) = MediaDetailsContainerFragment().apply {
            arguments = Bundle().apply {
                // Copied into an ArrayList because the bundle only stores that type.
                putParcelableArrayList("arg_media_items", ArrayList(mediaItems))
                putInt("arg_from_index", fromIndex)
                putBoolean("arg_shouldRecordActivity", shouldRecordActivity)
            }
        }
    }
}
