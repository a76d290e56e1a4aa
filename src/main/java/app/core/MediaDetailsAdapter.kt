/*
 * createView inflates layoutRes, which each subclass supplies, and keeps its root until release;
 * isBound reports whether a root is held. Every accessor looks its id up in that root on each read
 * and caches nothing, so it reflects the current view tree. view() asserts the root with !!, so
 * reading a required view before createView or after release throws NullPointerException.
 * optionalView returns null in those cases instead, and also when the layout lacks the id.
 */
package app.core

import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.miririx.consumer.R
import com.miririx.ui.views.StateMessageView

/**
 * The views of a media details page, found in the page's layout once it is inflated and let go
 * when the view is destroyed. Sections a layout lacks read as null.
 */
abstract class MediaDetailsAdapter {
    private var root: View? = null

    protected abstract val layoutRes: Int

    /**
     * attachToRoot is false, so the container only supplies layout params and the caller adds the
     * returned view, as with the result of onCreateView.
     */
    fun createView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(layoutRes, container, false).also { root = it }

    fun release() {
        // Dropping the root lets the old view tree be collected; afterwards required accessors
        // throw and optional ones return null.
        root = null
    }

    fun isBound(): Boolean = root != null

    protected fun <T : View> view(id: Int): T = root!!.findViewById(id)

    protected fun <T : View> optionalView(id: Int): T? = root?.findViewById(id)

    /** Loads the preview picture of the media at its size. */
    abstract fun loadPreview(url: String, size: Size)

    /**
     * The accessors from here on assume their ids exist in every layoutRes; the nullable ones
     * stand for sections that some layouts lack.
     */
    fun rootLayout(): FrameLayout = view(R.id.fl_main_content_container)
    fun previewHolder(): FrameLayout = view(R.id.preview_container)
    fun previewView(): View = view(R.id.rfl_frame)

    val contentView: View get() = view(R.id.nsv_content)
    val progressView: View get() = view(R.id.pb_progress)
    val errorView: StateMessageView get() = view(R.id.smv_error)
    val networkErrorView: StateMessageView get() = view(R.id.smv_disconnected)
    val downloadButton: View get() = view(R.id.fl_download_container)
    val downloadLabelView: TextView get() = view(R.id.tv_download_label)
    val descriptionView: TextView get() = view(R.id.tv_description)
    val contributorLayout: View get() = view(R.id.ll_contributor_info)
    val contributorName: TextView get() = view(R.id.tv_artist)
    val contributorInitialView: TextView get() = view(R.id.tv_contributor_avatar)
    val contributorImage: ImageView get() = view(R.id.iv_contributor_avatar)
    val contributorPlaceholder: View get() = view(R.id.pb_contributor_avatar)
    val keywordsRecycler: RecyclerView get() = view(R.id.rv_keywords)
    val actionButton: View get() = view(R.id.btn_similar_action)
    val closeButton: View? get() = optionalView(R.id.ib_close)
    val shareButton: View? get() = optionalView(R.id.ib_action)
    val similarLayout: View get() = view(R.id.similar_container)
    val similarRecycler: RecyclerView? get() = optionalView(R.id.rv_similar_media_items)
    val relatedLayout: View get() = view(R.id.same_media_container)
    val relatedRecycler: RecyclerView? get() = optionalView(R.id.rv_same_media_items)
    val previewLayout: View? get() = optionalView(R.id.related_media_container)
    val previewRecycler: RecyclerView? get() = optionalView(R.id.rv_related_media_items)
    val videoLoadingProgress: ContentLoadingProgressBar get() = view(R.id.pb_main_video)
}
