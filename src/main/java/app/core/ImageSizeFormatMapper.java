/*
 * Converts image size formats between the UI enum and the API enum, mapping each constant to its
 * same-named counterpart. Both directions pass null through as null and throw
 * NoWhenBranchMatchedException for any constant that has no listed case.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;
import com.miririx.api.studio.enums.ImageSizeFormatTypeEnum;

public final class ImageSizeFormatMapper {
  public static final ImageSizeFormatMapper INSTANCE = new ImageSizeFormatMapper();

  /**
   * A constant added to the UI enum but not listed here reaches the default branch and throws
   * rather than returning null.
   */
  public static final ImageSizeFormatTypeEnum toApiEnum(
      com.miririx.ui.enums.ImageSizeFormatTypeEnum imageSizeFormatTypeEnum) {
    if (imageSizeFormatTypeEnum == null) {
      return null;
    }
    switch (imageSizeFormatTypeEnum) {
      case SMALL_JPG:
        return ImageSizeFormatTypeEnum.SMALL_JPG;
      case MEDIUM_JPG:
        return ImageSizeFormatTypeEnum.MEDIUM_JPG;
      case HUGE_JPG:
        return ImageSizeFormatTypeEnum.HUGE_JPG;
      case HUGE_TIFF:
        return ImageSizeFormatTypeEnum.HUGE_TIFF;
      case SUPERSIZE_JPG:
        return ImageSizeFormatTypeEnum.SUPERSIZE_JPG;
      case SUPERSIZE_TIFF:
        return ImageSizeFormatTypeEnum.SUPERSIZE_TIFF;
      case VECTOR_EPS:
        return ImageSizeFormatTypeEnum.VECTOR_EPS;
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * Mirrors toApiEnum, so a round trip through both methods gives back the starting constant for
   * each of the seven listed values.
   */
  public static final com.miririx.ui.enums.ImageSizeFormatTypeEnum toUiEnum(
      ImageSizeFormatTypeEnum imageSizeFormatTypeEnum) {
    if (imageSizeFormatTypeEnum == null) {
      return null;
    }
    switch (imageSizeFormatTypeEnum) {
      case SMALL_JPG:
        return com.miririx.ui.enums.ImageSizeFormatTypeEnum.SMALL_JPG;
      case MEDIUM_JPG:
        return com.miririx.ui.enums.ImageSizeFormatTypeEnum.MEDIUM_JPG;
      case HUGE_JPG:
        return com.miririx.ui.enums.ImageSizeFormatTypeEnum.HUGE_JPG;
      case HUGE_TIFF:
        return com.miririx.ui.enums.ImageSizeFormatTypeEnum.HUGE_TIFF;
      case SUPERSIZE_JPG:
        return com.miririx.ui.enums.ImageSizeFormatTypeEnum.SUPERSIZE_JPG;
      case SUPERSIZE_TIFF:
        return com.miririx.ui.enums.ImageSizeFormatTypeEnum.SUPERSIZE_TIFF;
      case VECTOR_EPS:
        return com.miririx.ui.enums.ImageSizeFormatTypeEnum.VECTOR_EPS;
      default:
        throw new NoWhenBranchMatchedException();
    }
  }
}
