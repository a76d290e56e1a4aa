/*
 * Shows a collection item's image in a card. bind records the item, sizes the frame by the media's
 * aspect, resolves an image URL and starts a load that may retry. Loads go through the static
 * loadImage$lambda$0, which needs both the image view and the current item; it builds the request
 * with a tinted placeholder, an optional cache key and a size type, then keeps the returned
 * target. The inner ImageLoadCallback switches the view to CENTER_CROP when a load finishes, or
 * shows a failure placeholder and retries once with retry off. clear drops the item and target, so
 * later loads do nothing until the next bind.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.miririx.api.publicv2.models.ImageSize;
import com.miririx.api.picdn.http.UrlBuilder;
import com.miririx.common.interfaces.ImageSizeType;
import com.miririx.ui.R;
import com.miririx.ui.enums.ImageSizeTypeEnum;
import com.miririx.ui.enums.MediaTypeEnum;
import com.miririx.ui.enums.VideoImageSizeTypeEnum;
import com.miririx.ui.models.Media2;
import com.miririx.ui.models.Video;
import com.miririx.ui.views.RectangularFrameLayout;
import com.miririx.ui.views.ShutterstockImageView;

public abstract class MediaItemViewHolder extends RecyclerView.ViewHolder
{
    /**
     * Priority given to every load from this holder, fixed at construction.
     */
    public final ImageLoadPriority loadPriority;

    /**
     * Target of the latest load. It is cleared through Glide before a load that allows a retry, so
     * an earlier request cannot fill the recycled view.
     */
    public ViewTarget<ImageView, Drawable> imageTarget;

    public ImageView imageView;
    public RectangularFrameLayout frameLayout;

    /**
     * Item from the last bind, or null after clear; loads are skipped while it is null.
     */
    public CollectionItemLike currentItem;

    public MediaItemViewHolder(View itemView, ImageLoadPriority loadPriority)
    {
        super(itemView);
        this.loadPriority = loadPriority;
        // Either view may be missing from the layout, and every later use null-checks it.
        imageView = (ImageView) itemView.findViewById(com.miririx.consumer.R.id.iv_image);
        frameLayout = (RectangularFrameLayout) itemView.findViewById(com.miririx.consumer.R.id.rfl_frame);
    }

    // Default-argument constructor: bit 2 of the mask selects the LOW priority.
    public MediaItemViewHolder(View itemView, ImageLoadPriority loadPriority, int mask, DefaultConstructorMarker marker)
    {
        this(itemView, (mask & 2) != 0 ? ImageLoadPriority.LOW : loadPriority);
    }

    /**
     * Static bridge the inner callback uses to start its retry load.
     */
    public static final void access$loadImage(MediaItemViewHolder holder, String url, boolean retryOnError, ImageSizeType sizeType, ImageExtras extras)
    {
        holder.loadImage(url, retryOnError, sizeType, extras);
    }

    public static final Unit loadImage$lambda$0(MediaItemViewHolder holder, boolean retryOnError, String url, ImageExtras extras, ImageSizeType sizeType, ImageView ivImage, CollectionItemLike item)
    {
        // Only attempts that allow a retry clear the previous target; the retry passes false and
        // leaves it in place.
        if (holder.imageTarget != null && retryOnError) {
            Glide.with(ivImage).clear(holder.imageTarget);
        }
        ImageLoader loader = ImageLoader.INSTANCE;
        ImageRequest.Builder builder = new ImageRequest.Builder(url).placeholder(holder.getPlaceholder());
        // The extras' value is the request's cache key (the one builder field without a setter).
        ImageRequest.Builder withExtras = builder;
        withExtras.cacheKey = extras != null ? extras.getValue() : null;
        // A null size type, as the retry passes, falls back to the item's media type: VIDEO gives
        // THUMB and anything else gives PREVIEW_450.
        if (sizeType == null) {
            Media2 media = item.getMedia();
            sizeType = holder.getImageSizeType(media != null ? media.getType() : null);
        }
        // The target is kept so that the next bind can clear it. The callback hears a failure as
        // the request's transformation and a success as its finish callback.
        ImageLoadCallback callback = holder.createCallback(item, url, retryOnError);
        holder.imageTarget = loader.load(ivImage, withExtras.sizeType(sizeType).transformation(callback).onFinishCallBack(() -> {
            callback.onSuccess();
            return Unit.INSTANCE;
        }).priority(holder.loadPriority).build());
        return Unit.INSTANCE;
    }

    /**
     * Builds the callback from the placeholder for the item's media type and the URL to retry.
     */
    public ImageLoadCallback createCallback(CollectionItemLike item, String url, boolean retryOnError)
    {
        return new ImageLoadCallback(getPlaceholderRes(item), url, retryOnError);
    }

    /**
     * No cache key by default; a non-null value becomes the request's cache key.
     */
    public ImageExtras getExtras()
    {
        return null;
    }

    public final CollectionItemLike getItem()
    {
        return currentItem;
    }

    /**
     * Only VIDEO maps to THUMB; null and every other type map to PREVIEW_450.
     */
    public ImageSizeType getImageSizeType(MediaTypeEnum mediaType)
    {
        if (mediaType == null) {
            return ImageSizeTypeEnum.PREVIEW_450;
        }
        switch (mediaType) {
            case IMAGE:
                return ImageSizeTypeEnum.PREVIEW_450;
            case VIDEO:
                return VideoImageSizeTypeEnum.THUMB;
            default:
                return ImageSizeTypeEnum.PREVIEW_450;
        }
    }

    /**
     * For Media2 items the order is: a video's own preview URL, then the asset for PREVIEW (video)
     * or PREVIEW_450 (other media), then a URL built from type and id. A video with no preview but
     * a PREVIEW asset gets the asset URL.
     */
    public String getImageUrl(CollectionItemLike item)
    {
        if (item instanceof Media2) {
            boolean isVideo = item instanceof Video;
            if (isVideo) {
                ImageSize preview = ((Video) item).getPreview();
                String previewUrl;
                if (preview != null) {
                    previewUrl = preview.getUrl();
                } else {
                    previewUrl = null;
                }
                if (previewUrl != null) {
                    return previewUrl;
                }
            }
            ImageSizeType sizeType = isVideo ? VideoImageSizeTypeEnum.PREVIEW : ImageSizeTypeEnum.PREVIEW_450;
            ImageSizeProvider assets = ((Media2) item).getAssets();
            ImageSize size;
            if (assets != null) {
                size = assets.getSize(sizeType);
            } else {
                size = null;
            }
            if (size != null) {
                return size.getUrl();
            }
        }
        // Fall back to a URL built from the media type and id.
        Media2 media = item.getMedia();
        // Non-Media2 items, and Media2 items with no usable URL, reach this point. Because the
        // size comes from getImageSizeType, a video falls back to THUMB here rather than PREVIEW;
        // the type and id are null when the item has no media.
        com.miririx.api.publicv2.enums.MediaTypeEnum apiType = MediaTypeMapper.toApiType(media != null ? media.getType() : null);
        Media2 mediaForId = item.getMedia();
        String mediaId = mediaForId != null ? mediaForId.getId() : null;
        Media2 mediaForSize = item.getMedia();
        return UrlBuilder.buildMediaImageUrl(apiType, mediaId, getImageSizeType(mediaForSize != null ? mediaForSize.getType() : null));
    }

    public final ImageView getImageView()
    {
        return imageView;
    }

    /**
     * Video icon for VIDEO; photo icon for every other type and for items with no media.
     */
    public final int getPlaceholderRes(CollectionItemLike data)
    {
        Media2 media = data.getMedia();
        MediaTypeEnum type;
        if (media != null) {
            type = media.getType();
        } else {
            type = null;
        }
        if (type == null) {
            return R.drawable.ic_photo_48dp;
        }
        switch (type) {
            case IMAGE:
                return R.drawable.ic_photo_48dp;
            case VIDEO:
                return R.drawable.ic_video_48dp;
            default:
                return R.drawable.ic_photo_48dp;
        }
    }

    /**
     * Null when no item is bound. Otherwise the placeholder is tinted with the loading color,
     * while onError uses the failure color.
     */
    public final Drawable getPlaceholder()
    {
        if (currentItem != null) {
            Context context = itemView.getContext();
            CollectionItemLike item = currentItem;
            return DrawableTinter.tint(AppCompatResources.getDrawable(context, getPlaceholderRes(item)), ContextCompat.getColorStateList(context, R.color.icon_loading));
        }
        return null;
    }

    /**
     * Does nothing when the image view or the bound item is missing, for example after clear.
     */
    public final void loadImage(String url, boolean retryOnError, ImageSizeType sizeType, ImageExtras extras)
    {
        ImageView view = imageView;
        CollectionItemLike item = currentItem;
        if (view != null && item != null) {
            loadImage$lambda$0(this, retryOnError, url, extras, sizeType, view, item);
        }
    }

    public void bind(CollectionItemLike item)
    {
        currentItem = item;
        // Video frames keep their current aspect. Other items use the media's aspect, or 1.0 when
        // the item has no media.
        if (!(item.getMedia() instanceof Video)) {
            RectangularFrameLayout layout = frameLayout;
            if (layout != null) {
                Media2 media = item.getMedia();
                layout.setAspectRatio(media != null ? media.getAspect() : 1.0F);
            }
        }
        ImageView view = imageView;
        if (view != null) {
            view.setContentDescription("image: " + item.getId());
            ShutterstockImageView shutterstockView;
            if (view instanceof ShutterstockImageView) {
                shutterstockView = (ShutterstockImageView) view;
            } else {
                shutterstockView = null;
            }
            if (shutterstockView != null) {
                shutterstockView.setIdentifier("image: " + item.getId());
            }
            // Drops the previous bitmap and resets to CENTER_INSIDE, so the placeholder shows
            // uncropped until a load finishes.
            view.setImageBitmap(null);
            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            String url = getImageUrl(item);
            ImageSizeType sizeType = getSizeType(item);
            ImageExtras extras = getExtras();
            // A null URL leaves the view empty and starts no load.
            if (url != null) {
                loadImage(url, true, sizeType, extras);
            }
        }
    }

    public void clear()
    {
        // With the target null, the next load has nothing to clear through Glide.
        currentItem = null;
        imageTarget = null;
        ImageView view = imageView;
        if (view != null) {
            view.setImageDrawable(null);
        }
    }

    /**
     * Size type the bind path passes to the load; by default it uses the same mapping as
     * getImageSizeType.
     */
    public ImageSizeType getSizeType(CollectionItemLike item)
    {
        Media2 media = item.getMedia();
        return getImageSizeType(media != null ? media.getType() : null);
    }

    public final void setImageView(ImageView view)
    {
        imageView = view;
    }

    /**
     * Carries the placeholder, URL and retry flag of one load attempt.
     */
    public class ImageLoadCallback implements ImageTransformation
    {
        public final int placeholderRes;
        public final String url;
        public final boolean retryOnError;

        public ImageLoadCallback(int placeholderRes, String url, boolean retryOnError)
        {
            super();
            this.placeholderRes = placeholderRes;
            this.url = url;
            this.retryOnError = retryOnError;
        }

        @Override
        public void transformationFailed()
        {
            onError();
        }

        /**
         * On the retry, retryOnError is false, so a second failure only shows the failure
         * placeholder; a bind makes at most two attempts.
         */
        public void onError()
        {
            ImageView view = MediaItemViewHolder.this.getImageView();
            if (view != null) {
                view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            ImageView errorView = MediaItemViewHolder.this.getImageView();
            if (errorView != null) {
                Context context = MediaItemViewHolder.this.itemView.getContext();
                errorView.setImageDrawable(DrawableTinter.tint(AppCompatResources.getDrawable(context, placeholderRes), ContextCompat.getColorStateList(context, R.color.icon_loading_failed)));
            }
            // Retry once without clearing the previous target.
            if (retryOnError) {
                MediaItemViewHolder.access$loadImage(MediaItemViewHolder.this, url, false, null, null);
            }
        }

        /**
         * CENTER_CROP fills the frame once an image has loaded, replacing the CENTER_INSIDE used
         * for placeholders.
         */
        public void onSuccess()
        {
            ImageView view = MediaItemViewHolder.this.getImageView();
            if (view != null) {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
    }
}
