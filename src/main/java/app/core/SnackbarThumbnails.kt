/*
 * Inserts a square, centre-cropped ImageView holding the bitmap at the start of a Snackbar's
 * content row.
 */
package app.core

import android.graphics.Bitmap
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.snackbar.Snackbar
import com.miririx.consumer.R

/**
 * A thumbnail of the media a snackbar tells about, shown before its text.
 */
object SnackbarThumbnails {

    @JvmStatic
    fun setThumbnail(snackbar: Snackbar, thumbnail: Bitmap) {
        // The snackbar's content row (message and action) is the first child of its view.
        val content = (snackbar.view as? ViewGroup)?.getChildAt(0) as? LinearLayout ?: return
        val resources = snackbar.view.resources
        // Width and height both come from one dimension, so the thumbnail is square whatever the
        // bitmap's shape, and CENTER_CROP fills it.
        val size = resources.getDimensionPixelSize(R.dimen.snackbar_thumbnail_size)
        val imageView = ImageView(snackbar.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageBitmap(thumbnail)
        }
        val params = LinearLayout.LayoutParams(size, size).apply {
            gravity = Gravity.CENTER_VERTICAL
            marginEnd = resources.getDimensionPixelSize(R.dimen.margin_small_3)
        }
        // Index 0 places it before the message. Each call adds another view, and an unexpected
        // view layout means no thumbnail.
        content.addView(imageView, 0, params)
    }
}
