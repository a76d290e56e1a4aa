/*
 * Converts image sizes between the UI enum and the API enum of the same name. Null maps to null in
 * both directions. Five sizes exist on both sides, with UI LARGE matching API HUGE. The UI-only
 * thumbnail, mosaic, preview and original sizes have no API counterpart and yield null.
 */
package app.core;

import com.miririx.api.studio.enums.ImageSizeTypeEnum;

public final class ImageSizeMapper2 {
    public static final ImageSizeMapper2 INSTANCE = new ImageSizeMapper2();

    public ImageSizeMapper2() {
    }

    public static ImageSizeTypeEnum toApiSize(com.miririx.ui.enums.ImageSizeTypeEnum $this$toApiSize) {
        if ($this$toApiSize == null) {
            return null;
        } else {
            switch($this$toApiSize) {
                case SMALL:
                    return ImageSizeTypeEnum.SMALL;
                case MEDIUM:
                    return ImageSizeTypeEnum.MEDIUM;
                case LARGE:
                    // The names differ here: UI LARGE becomes API HUGE, and toUiSize maps HUGE
                    // back to LARGE.
                    return ImageSizeTypeEnum.HUGE;
                case SUPERSIZE:
                    return ImageSizeTypeEnum.SUPERSIZE;
                case VECTOR:
                    return ImageSizeTypeEnum.VECTOR;
                case THUMB_SMALL:
                case THUMB_LARGE:
                case THUMB_LARGE_480:
                case MOSAIC_250:
                case PREVIEW_450:
                case ORIGINAL:
                case PREVIEW_1000:
                case MOSAIC_260:
                case PREVIEW_600:
                    // These sizes map to null, so a round trip through toApiSize and toUiSize
                    // keeps only the five shared sizes and turns the rest into null.
                    return null;
                default:
                    // Reached only for a UI constant not listed above.
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        }
    }

    public static com.miririx.ui.enums.ImageSizeTypeEnum toUiSize(ImageSizeTypeEnum $this$toUiSize) {
        if ($this$toUiSize == null) {
            return null;
        } else {
            switch ($this$toUiSize) {
                case SMALL:
                    return com.miririx.ui.enums.ImageSizeTypeEnum.SMALL;
                case MEDIUM:
                    return com.miririx.ui.enums.ImageSizeTypeEnum.MEDIUM;
                case HUGE:
                    return com.miririx.ui.enums.ImageSizeTypeEnum.LARGE;
                case SUPERSIZE:
                    return com.miririx.ui.enums.ImageSizeTypeEnum.SUPERSIZE;
                case VECTOR:
                    return com.miririx.ui.enums.ImageSizeTypeEnum.VECTOR;
                // Any other API size throws here rather than returning null as toApiSize does for
                // unmapped sizes.
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        }
    }
}
