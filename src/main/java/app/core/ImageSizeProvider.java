/*
 * Callers choose a rendition by ImageSizeType and must check the result for null before using it.
 */
package app.core;

import com.miririx.api.publicv2.models.ImageSize;
import com.miririx.common.interfaces.ImageSizeType;

/**
 * The image renditions of a media item, one per size type; a size the item lacks gives null.
 */
public interface ImageSizeProvider {
    ImageSize getSize(ImageSizeType imageSizeType);
}
