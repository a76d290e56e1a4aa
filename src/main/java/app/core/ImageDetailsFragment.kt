/*
 * Shows the details screen for a stock image and moves its preview between a slot in the normal
 * layout and a full-screen overlay on the root frame. Entering full screen takes the preview view
 * out of its holder, adds it to the root frame, then fades the background from transparent to
 * black while the height grows and the side margins shrink. Exiting runs the reverse animations,
 * and a listener puts the preview back into the holder when the height animation ends. Both
 * running animators are kept in fields so resetScreen can cancel them. Taps on the zoomable image
 * switch state, and the other click callbacks navigate elsewhere.
 */
package app.core

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.pm.ActivityInfo
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miririx.consumer.R
import com.miririx.consumer.models.MediaDetailsItem
import com.miririx.ui.R as UiR
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Media2
import com.miririx.ui.models.StockImage
import com.miririx.ui.views.zoomable_image.ZoomableImageContainer
import kotlin.math.roundToInt

open class ImageDetailsFragment :
    AbstractMediaDetailsFragment<StockImage, ImageDetailsViewModel>() {

    /**
     * Holds the running animators so resetScreen can cancel them. A new enter or exit replaces
     * these references without cancelling the old animators first.
     */
    private var heightAnimator: ValueAnimator? = null
    private var colorAnimator: ValueAnimator? = null

    private val adapter: ImageDetailsViewAdapter = binding as ImageDetailsViewAdapter

    /**
     * On Android, cancelling an animator also fires onAnimationEnd, so cancelling a collapse
     * animation still runs ReattachAnimatorListener and puts the preview back in its holder.
     */
    public override fun resetScreen() {
        heightAnimator?.cancel()
        heightAnimator = null
        colorAnimator?.cancel()
        colorAnimator = null
    }

    public override fun onScreenStateChanged(state: PreviewState) {
        val previewContainer = binding.rootLayout()
        // When full screen is requested but canShowFullScreen is false, the preview is only
        // resized. Its height is the root width minus twice its top offset on screen, so a width
        // of 1080 and a top of 60 give 960.
        if (state == PreviewState.FULL_SCREEN && !canShowFullScreen())
            previewContainer.apply {
                val location = IntArray(2)
                getLocationOnScreen(location)
                val viewTop = location[1]
                val previewHeightWithMargins = width - viewTop * 2
                val containerLayoutParams = (binding.previewView().layoutParams as FrameLayout.LayoutParams)
                    .also { it.height = previewHeightWithMargins }
                binding.previewView().layoutParams = containerLayoutParams
            }
    }

    public override fun onKeywordClicked(keyword: String) {
        navigateTo(ImageActionsDirections.forKeyword(keyword))
    }

    public override fun onMediaItemClicked(position: Int, mediaItems: List<Media2>) {
        // Every item is tagged as an image, and a missing id becomes an empty string, so positions
        // still line up with mediaItems.
        val items = mediaItems.map { MediaDetailsItem(it.id ?: "", MediaTypeEnum.IMAGE) }
        navigateTo(
            MediaDetailsContainerFragment.newInstance(items, position, true)
        )
    }

    public override fun onContributorClicked() {
        navigateTo(
            ImageActionsDirections.forContributor(
                requireContext(),
                viewModel.getContributor())
        )
    }

    override fun onShareButtonClicked(mediaId: String) {
        // Does nothing when the view model has no stock image loaded yet.
        val stockImageItem = viewModel.stockImage ?: return
        navigateTo(ImageActionsDirections.forShare(requireContext(), stockImageItem))
    }

    public override fun onActionButtonClicked(mediaId: String) {
        navigateTo(SimilarImagesFragment.newInstance(mediaId))
    }

    public override fun createBinding(): MediaDetailsAdapter {
        return ImageDetailsViewAdapter()
    }

    /**
     * The preview must be removed from its current parent before addView, because Android throws
     * if a view that already has a parent is added again.
     */
    public override fun onEnterFullScreen(animate: Boolean) {
        val previewContainer = binding.previewView()
        val previewFrame = binding.rootLayout()
        // Move view to full screen
        val animationDuration = 200L
        val previewHeight = resources.getDimensionPixelSize(R.dimen.media_preview_height)
        val margin = resources.getDimensionPixelSize(UiR.dimen.margin_medium_3)
        val startColor = resources.getColor(UiR.color.global_transparent, requireContext().theme)
        val endColor = resources.getColor(UiR.color.global_black, requireContext().theme)
        if (!animate) {
            previewFrame.setBackgroundColor(endColor)
            // The non-animated path removes the preview from the holder only while the binding is
            // bound. It then fills the frame at once, keeping only the top margin.
            if (binding.isBound()) {
                binding.previewHolder().removeView(previewContainer)
            }
            val containerLayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            ).apply {
                gravity = Gravity.TOP
                topMargin = margin
            }
            previewFrame.addView(previewContainer, containerLayoutParams)
            return
        }
        (previewContainer.parent as ViewGroup).removeView(previewContainer)
        // The animated path begins at the fixed preview height with margins on the top and sides,
        // so the first frame matches the normal slot before the animators take over.
        val containerLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            previewHeight
        ).apply {
            gravity = Gravity.TOP
            topMargin = margin
            leftMargin = margin
            rightMargin = margin
        }
        previewFrame.addView(previewContainer, containerLayoutParams)
        colorAnimator = createColorAnimator(startColor, endColor).apply {
            duration = animationDuration
            addUpdateListener { valueAnimator -> updateLayoutBackground(previewFrame, valueAnimator) }
            start()
        }

        // The target height is the frame height plus the frame's top offset on screen. A frame of
        // 1800 at y=120 grows the preview to 1920.
        val location = IntArray(2)
        previewFrame.getLocationOnScreen(location)
        val viewTop = location[1]
        heightAnimator = createHeightAnimator(
            true,
            previewContainer.height,
            previewFrame.height + viewTop
        ).apply { start() }
    }

    public override fun onExitFullScreen(animate: Boolean) {
        val previewContainer = binding.previewView()
        val startColor = resources.getColor(UiR.color.global_black, requireContext().theme)
        val endColor = resources.getColor(UiR.color.global_transparent, requireContext().theme)
        val previewHeight = resources.getDimensionPixelSize(R.dimen.media_preview_height)
        val margin = resources.getDimensionPixelSize(UiR.dimen.margin_medium_3)

        // The preview returns to the holder at once, with no animation, when animate is false or
        // canShowFullScreen is true. The second case also locks the activity to portrait.
        if (!animate || canShowFullScreen())  {
            // Change color instantly
            binding.rootLayout().setBackgroundColor(endColor)
            (previewContainer.parent as? ViewGroup)?.removeView(previewContainer)
            binding.previewHolder().addView(previewContainer, adapter.previewLayoutParams(previewHeight, margin))

            if (canShowFullScreen())
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            return // Done: no use in performing any animation
        }

        // Move view to starting state
        colorAnimator = createColorAnimator(startColor, endColor).apply {
            duration = 200L
            addUpdateListener { valueAnimator -> updateViewBackground(this@ImageDetailsFragment, valueAnimator) }
            start()
        }
        heightAnimator = createHeightAnimator(false, previewContainer.height, previewHeight).apply {
            addListener(
                ReattachAnimatorListener(previewContainer,
                    this@ImageDetailsFragment, previewHeight, margin)
            )
        }.apply {
            start()
        }
    }

    public override fun getMediaType() = MediaTypeEnum.IMAGE

    /**
     * ArgbEvaluator blends each channel, alpha included, so the transparent-to-black fade also
     * changes opacity. The method is open so subclasses can supply other animators.
     */
    open fun createColorAnimator(@ColorInt startColor: Int, @ColorInt endColor: Int) : ValueAnimator {
        return ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
    }

    /**
     * Each frame passes the animated height and fraction to updatePreviewLayout. The margin is
     * read again here, so it matches what the enter and exit methods use.
     */
    open fun createHeightAnimator(enter: Boolean, start: Int, end: Int) : ValueAnimator {
        val margin = resources.getDimensionPixelSize(UiR.dimen.margin_medium_3)
        val previewContainer = binding.previewView()

        val heightAnimation = ValueAnimator.ofInt(start, end)
        heightAnimation.apply {
            duration = 500
            addUpdateListener { valueAnimator ->
                updatePreviewLayout(
                    previewContainer,
                    margin,
                    enter,
                    valueAnimator
                )
            }
        }
        return heightAnimation
    }

    public override fun setupListeners() {
        super.setupListeners()
        // super.setupListeners runs first. The tap listener is then set on the zoomable container
        // of this fragment's adapter.
        adapter.zoomableImageContainer().setOnViewActionListener(createViewActionListener())
    }

    /**
     * From NORMAL, a tap animates into full screen. From any other mode it either locks portrait,
     * when canShowFullScreen is true, or animates back to NORMAL.
     */
    fun createViewActionListener() = object: ZoomableImageContainer.OnViewActionListener {
        override fun onViewClicked() {
            if (viewModel.viewMode == PreviewState.NORMAL)
                setScreenState(PreviewState.FULL_SCREEN, true)
            else {
                if (canShowFullScreen())
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                else {
                    setScreenState(PreviewState.NORMAL, true)
                }
            }
        }
    }

    override fun newViewModel(): ImageDetailsViewModel {
        // The media id is recorded as a Crashlytics log line for later crash reports (once Firebase is up, as TabLayout's).
        if (CrashLogging.isEnabled()) {
            FirebaseCrashlytics.getInstance().log("ImageDetailsFragment ${getMediaId()}")
        }
        return ViewModelProvider(this, viewModelFactory)[ImageDetailsViewModel::class.java]
    }

    /**
     * Moves the preview back into the holder once the collapse finishes, using the same layout
     * params as the instant exit path. It adds the view only while the fragment's binding reports
     * bound.
     */
    private class ReattachAnimatorListener(
        private val view: View,
        private val fragment: ImageDetailsFragment,
        private val height: Int,
        private val margin: Int) : Animator.AnimatorListener
    {

        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            (view.parent as? ViewGroup)?.removeView(view)
            if (fragment.binding.isBound())
                fragment.binding.previewHolder().addView(view, fragment.adapter.previewLayoutParams(height, margin))
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}

    }

    companion object {

        private fun updateViewBackground(fragment: ImageDetailsFragment, valueAnimator: ValueAnimator) {
            // The value is an Int because the animator was built with ArgbEvaluator over Int
            // colors.
            @ColorInt val intermediateColoring = valueAnimator.animatedValue as Int
            val mediaPreviewContainer = fragment.binding.rootLayout()
            mediaPreviewContainer.setBackgroundColor(intermediateColoring)
        }

        private fun updateLayoutBackground(previewFrame: FrameLayout, valueAnimator: ValueAnimator) {
            @ColorInt val intermediateColoring = valueAnimator.animatedValue as Int
            previewFrame.setBackgroundColor(intermediateColoring)
        }

        /**
         * Updates the preview's height and side margins for one frame of the height animation. It
         * returns without changes if the view's params are not FrameLayout params.
         */
        fun updatePreviewLayout(
            previewContainer: View,
            margin: Int,
            expanding: Boolean,
            valueAnimator: ValueAnimator) {
            val containerLayoutParams =
                previewContainer.layoutParams as? FrameLayout.LayoutParams ?: return
            @FloatRange(from = 0.0, to = 1.0) val animatedFraction = valueAnimator.animatedFraction
            containerLayoutParams.height = valueAnimator.animatedValue as Int
            // With a margin of 48 and a fraction of 0.25, the intermediate margin is 12. Expanding
            // sets each side to 36, shrinking toward 0, and collapsing sets 12, growing back
            // toward 48.
            val intermediateMargin = (margin * animatedFraction).roundToInt()
            containerLayoutParams.leftMargin =
                if (expanding) margin - intermediateMargin else intermediateMargin
            containerLayoutParams.rightMargin =
                if (expanding) margin - intermediateMargin else intermediateMargin
            // The params are assigned back to the view so that it requests a new layout for this
            // frame.
            previewContainer.layoutParams = containerLayoutParams
        }

    }
}
