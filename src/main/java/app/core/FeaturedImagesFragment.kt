/*
 * Shows a featured collection limited to images, built through newInstance with the collection in
 * its arguments under "collection". The inherited base supplies the screen, and this class plugs
 * in an image adapter, a flexbox layout, its own view model and navigation to a details screen for
 * the tapped image. When the configuration changes, the layout manager is replaced while the
 * scroll state is carried across.
 */
package app.core

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.miririx.consumer.models.MediaDetailsItem
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Collection

open class FeaturedImagesFragment() : FeaturedCollectionFragment(MediaTypeEnum.IMAGE) {
    companion object {
        fun newInstance(featuredImageCollection: Collection): FeaturedImagesFragment {
            return FeaturedImagesFragment().apply {
                setArguments(Bundle().apply {
                    putParcelable("collection", featuredImageCollection)
                })
            }
        }
    }

    /**
     * Every id in the list becomes an IMAGE details item, and position selects which one opens
     * first. For example, ids [a, b, c] with position 1 open on b, and the others stay reachable
     * in the details container.
     */
    override fun onMediaItemClick(position: Int, mediaItemIds: List<String>) {
        val detailItems =
            mediaItemIds.map { id -> MediaDetailsItem(id, MediaTypeEnum.IMAGE) }
        navigateTo(
            MediaDetailsContainerFragment.newInstance(
                detailItems, position, true
            )
        )
    }

    override fun createViewModel(): FeaturedImagesViewModel {
        return ViewModelProvider(this@FeaturedImagesFragment, viewModelFactory).get(
            FeaturedImagesViewModel::class.java
        )
    }

    /**
     * The old layout manager's state is saved before anything else, because setLayoutManager below
     * replaces that manager. Without this step the list would jump back to the top on rotation. If
     * no manager existed, null is passed to the restore.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        val layoutManager = this.binding.contentView.getLayoutManager()
        val savedState: Parcelable? =
            if (layoutManager != null) layoutManager.onSaveInstanceState() else null

        super.onConfigurationChanged(newConfig)
        this.setupToolbar()
        // The app bar is re-expanded to match isCollapsedState without animating, so it does not
        // visibly flicker after the change.
        this.binding.appBarLayout.setExpanded(!this.isCollapsedState, false)
        this.binding.contentView.setLayoutManager(this.createLayoutManager())
        val newLayoutManager = this.binding.contentView.getLayoutManager()
        if (newLayoutManager != null) {
            newLayoutManager.onRestoreInstanceState(savedState)
        }
    }


    override fun createAdapter(): BaseListAdapter<*> {
        val context: Context = this.requireContext()
        // Each image item gets the like listener from createItemListener, so likes are reported
        // back to this fragment.
        return ImageSearchResultListAdapter(context).apply {
            this.setItemLikeListener(this@FeaturedImagesFragment.createItemListener())
        }
    }


    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return FlexboxLayoutManager(this.requireContext())
    }

}
