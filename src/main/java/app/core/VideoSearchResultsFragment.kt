/*
 * Shows video search results in a grid by supplying a view model, a grid layout and a video list
 * adapter to the base media grid. Tapping a result opens a details pager over every listed id,
 * each treated as a video. Once the view exists, the adapter is given a media player if autoplay
 * is allowed.
 */
package app.core

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.miririx.consumer.R
import com.miririx.consumer.models.MediaDetailsItem
import com.miririx.ui.R as UiR
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Video

open class VideoSearchResultsFragment : MediaGridFragment<SearchResultsViewModel, Video>() {

    override fun getMediaType() = MediaTypeEnum.VIDEO

    override fun createViewModel(): SearchResultsViewModel {
        val factory = viewModelFactory
        // The provider is scoped to this fragment, so each fragment instance gets its own
        // SearchResultsViewModel.
        return ViewModelProvider(this, factory).get(SearchResultsViewModel::class.java)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Four span-count resources are passed, one each for phone and tablet in portrait and
        // landscape.
        return GridLayoutFactory.getGridLayoutManager(
            context,
            UiR.dimen.grid_item_spacing_horizontal,
            UiR.dimen.grid_item_spacing_vertical,
            R.integer.search_results_phone_portrait_span_count,
            R.integer.search_results_phone_landscape_span_count,
            R.integer.search_results_tablet_portrait_span_count,
            R.integer.search_results_tablet_landscape_span_count
        )
    }

    override fun createAdapter(itemLikeListener: ItemLikeListener): BaseListAdapter<Video> {
        val videoAdapter = VideoSearchResultListAdapter()
        videoAdapter.setItemLikeListener(itemLikeListener)
        return videoAdapter
    }

    override fun bindItem(position: Int, mediaItems: List<String>) {
        // The position picks the starting page, so position 2 among five ids opens the third.
        val detailsFragment = MediaDetailsContainerFragment.newInstance(mediaItems.map { MediaDetailsItem(it, MediaTypeEnum.VIDEO) }, position, true)
        navigateTo(detailsFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast holds only while createAdapter returns a VideoSearchResultListAdapter, so a
        // subclass that returns another adapter type would throw here.
        setupVideoAdapter(adapter as VideoSearchResultListAdapter)
    }

    // Attaches a video player to the results list so previews can play inline.
    fun setupVideoAdapter(videoAdapter: VideoSearchResultListAdapter) {
        // If autoplay is not allowed, no player is built and the adapter gets none.
        if (PlaybackUtils.canAutoPlay(context)) {
            val context = requireContext()
            val trackSelector = DefaultTrackSelector(context, DefaultTrackSelector.Parameters.getDefaults(context))
            val context1 = requireContext()
            val mediaPlayer = MediaPlayer.MediaPlayerBuilder(context1)
                .setTrackSelector(trackSelector)
                .build()
            // The list comes from the view binding, which is why this runs from onViewCreated.
            val recyclerView = bindingOrThrow.rvMedia
            val playbackBinder = mediaPlayer.registerFragment(this)
            playbackBinder.bind(recyclerView)
            videoAdapter.setMediaPlayer(mediaPlayer)
        }
    }

    companion object

}
