/*
 * View holder for image items that reports the width and height of a stock image's preview450
 * asset.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.miririx.ui.models.Media;
import com.miririx.ui.models.StockImage;

public final class ImageViewHolder extends MediaViewHolder {
    public final ImageItemBinding binding;

    /**
     * Kotlin default-argument constructor: bit 2 of mask means the priority was omitted, so LOW is
     * used.
     */
    public ImageViewHolder(ImageItemBinding binding, ImageLoadPriority imageLoadPriority, int mask, DefaultConstructorMarker marker) {
        this(binding, (mask & 2) != 0 ? ImageLoadPriority.LOW : imageLoadPriority);
    }

    public ImageViewHolder(ImageItemBinding binding, ImageLoadPriority imageLoadPriority) {
        super(binding.getRoot(), imageLoadPriority);
        this.binding = binding;
    }

    @Override
    public MediaSize getExtras() {
        StockImage stockImage;
        ImageAssets assetsInfo;
        CollectionItemLike item = getItem();
        Media media = item != null ? item.getMedia() : null;
        MediaSize size = null;
        if (media instanceof StockImage) {
            stockImage = (StockImage) media;
        } else {
            stockImage = null;
        }
        if (stockImage == null) {
            return null;
        }
        assetsInfo = stockImage.getAssetsInfo();
        if (assetsInfo != null) {
            MediaSize preview450 = assetsInfo.getPreview450();
            if (preview450 != null) {
                size = new MediaSize(preview450.getWidth(), preview450.getHeight());
            }
        }
        return size;
    }
}
