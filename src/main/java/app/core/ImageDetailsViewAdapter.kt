/*
 * Supplies the base details adapter with the image layout, sizes the preview inside its card and
 * loads the picture into the zoomable container's image view.
 */
package app.core

import android.util.Size
import android.view.Gravity
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.miririx.consumer.R
import com.miririx.ui.views.zoomable_image.ZoomableImageContainer

/**
 * The views of an image's details page: the picture in a zoomable container above the details.
 */
class ImageDetailsViewAdapter : MediaDetailsAdapter() {
    override val layoutRes: Int = R.layout.fragment_image_details

    fun zoomableImageContainer(): ZoomableImageContainer = view(R.id.cziv_main_image)

    /** The preview as it sits in its card: the given height, margins on three sides. */
    fun previewLayoutParams(height: Int, margin: Int): FrameLayout.LayoutParams =
        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height).apply {
            gravity = Gravity.TOP
            topMargin = margin
            leftMargin = margin
            rightMargin = margin
        }

    override fun loadPreview(url: String, size: Size) {
        val image = zoomableImageContainer().imageView
        // override makes Glide decode at the given size instead of the view's measured size, and
        // Glide.with(image) ties the request to the lifecycle around that view.
        Glide.with(image).load(url).override(size.width, size.height).into(image)
    }
}
