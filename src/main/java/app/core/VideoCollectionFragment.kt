/*
 * Shows a video collection as a grid and opens a details screen for a tapped item. When the hero
 * area is visible, it also builds one shared media player and hands it to the list adapter for
 * inline playback. The player is built only after the base view setup has run, and it expects the
 * adapter to be the video search result adapter.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.miririx.consumer.R.integer
import com.miririx.consumer.models.MediaDetailsItem
import com.miririx.ui.R.dimen
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Collection

class VideoCollectionFragment : FeaturedCollectionFragment(MediaTypeEnum.VIDEO) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a visible hero area the adapter never gets a player.
        if (isHeroVisible) {
            initVideoPlayer(view.context)
        }
    }

    override fun onMediaItemClick(position: Int, mediaItemIds: List<String>) {
        // Every id is wrapped as a video item so the details screen can page through the whole
        // list, and position picks the starting item; for example, position 2 of ids a, b, c opens
        // c.
        val mediaItems =
            mediaItemIds.map { itemId -> MediaDetailsItem(itemId, MediaTypeEnum.VIDEO) }
        navigateTo(
            MediaDetailsContainerFragment.newInstance(mediaItems, position, shouldRecordActivity = true)
        )
    }

    /**
     * Scoped to this fragment, so a recreated view gets the same view model instance, which is
     * built through the injected factory.
     */
    override fun createViewModel(): CollectionVideoList {
        return ViewModelProvider(
            this,
            viewModelFactory
        ).get(CollectionVideoList::class.java)
    }

    // Builds one shared player and hands it to the adapter so list items can play inline
    private fun initVideoPlayer(context: Context) {
        val trackSelector = DefaultTrackSelector(context, DefaultTrackSelector.Parameters.getDefaults(context))
        val player = MediaPlayer.MediaPlayerBuilder(context)
            .setTrackSelector(trackSelector)
            .build()
        (adapter as VideoSearchResultListAdapter).also {
            // The player is tied to this fragment and bound to the content view before the adapter
            // receives it.
            player.registerFragment(this).bind(binding.contentView)
            it.setMediaPlayer(player)
        }

    }

    /**
     * Must stay a VideoSearchResultListAdapter, because the player setup casts the adapter to that
     * type and would throw otherwise.
     */
    override fun createAdapter(): BaseListAdapter<*> {
        return VideoSearchResultListAdapter().also { videoSearchResultListAdapter ->
            videoSearchResultListAdapter.setItemLikeListener(createItemListener())
        }
    }

    /**
     * Span counts come from four integer resources covering phone and tablet in portrait and
     * landscape, with spacing from the dimension resources.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutFactory.getGridLayoutManager(
            context, dimen.grid_item_spacing_horizontal,
            dimen.grid_item_spacing_vertical,
            integer.collection_items_phone_portrait_span_count,
            integer.collection_items_phone_landscape_span_count,
            integer.collection_items_tablet_portrait_span_count,
            integer.collection_items_tablet_landscape_span_count
        )
    }

    companion object {
        fun newInstance(collection: Collection): VideoCollectionFragment {
            return VideoCollectionFragment().apply {
                arguments = Bundle().apply {
                    // Passed as a parcelable argument so the collection survives fragment
                    // recreation.
                    putParcelable("collection", collection)
                }
            }
        }
    }
}
