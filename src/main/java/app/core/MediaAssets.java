/*
 * Extends ImageSizeProvider with setSize, which takes one ImageSize for a given ImageSizeType.
 */
package app.core;

import com.miririx.api.publicv2.models.ImageSize;
import com.miririx.common.interfaces.ImageSizeType;

/**
 * Image renditions that can also be replaced one size type at a time.
 */
public interface MediaAssets extends ImageSizeProvider {
    void setSize(ImageSizeType imageSizeType, ImageSize imageSize);
}
