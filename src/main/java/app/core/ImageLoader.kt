/*
 * load builds one Glide request from an ImageRequest and binds it to the view. loadBitmap loads a
 * bitmap without a view and reports the result to a BitmapTarget. For load, the callbacks run in
 * this order: onStart before the request is built, then either onFinish, or onError followed by
 * the transformation's failure hook.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import com.miririx.common.interfaces.ImageSizeType

/**
 * Loads the picture a request names into an image view (through Glide), with its placeholder,
 * error picture, size and priority, and tells the request's callbacks when it starts, when it is
 * shown and when it fails.
 */
object ImageLoader {
    fun load(view: ImageView, request: ImageRequest): ViewTarget<ImageView, Drawable> {
        // Start fires synchronously before Glide is asked, even when the picture later comes from
        // a cache.
        request.onStartCallBack?.invoke()
        var builder = Glide.with(view).load(request.url)
            .priority(
                when (request.priority) {
                    // NORMAL falls to the else branch, so it also gets Glide's normal priority.
                    ImageLoadPriority.IMMEDIATE -> Priority.IMMEDIATE
                    ImageLoadPriority.LOW -> Priority.LOW
                    else -> Priority.NORMAL
                }
            )
            .diskCacheStrategy(if (request.isCacheEnabled) DiskCacheStrategy.AUTOMATIC else DiskCacheStrategy.NONE)
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide go on to show the error drawable, so the callbacks
                // only observe the failure.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    request.onErrorCallBack?.invoke()
                    request.transformation?.transformationFailed()
                    return false
                }

                // Returning false lets Glide put the drawable into the view itself.
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    request.onFinishCallBack?.invoke()
                    return false
                }
            })
        // Optional parts are added only when the request sets them, so Glide's defaults stay for
        // the rest.
        request.placeholder?.let { builder = builder.placeholder(it) }
        request.error?.let { builder = builder.error(it) }
        // override fixes the decoded size in pixels. For example, a 300 x 200 size decodes to
        // those bounds rather than to the view's size.
        request.size?.let { builder = builder.override(it.width, it.height) }
        // into clears any earlier request on the same view, so a recycled view does not show the
        // previous picture.
        return builder.into(view)
    }

    /**
     * Loads the picture at url as a bitmap (its larger side at the size's pixels when a size is
     * given) and hands it to target; a load that fails calls target's onPrepareLoad instead.
     */
    fun loadBitmap(context: Context, url: String?, size: ImageSizeType?, target: BitmapTarget) {
        var builder = Glide.with(context).asBitmap().load(url)
        // A zero or negative largeSidePx is skipped. A single-value override bounds both sides, so
        // 800 gives an 800 x 800 box and the picture's larger side ends at 800.
        if (size != null && size.largeSidePx > 0) builder = builder.override(size.largeSidePx)
        builder.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                target.onBitmapLoaded(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                target.onPrepareLoad()
            }

            // The bitmap is only passed on and is not kept here, so clearing has nothing to
            // release.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
