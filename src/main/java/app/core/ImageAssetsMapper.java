/*
 * Converts between the app's ImageSizes2 and the API's ImageAssets in both directions, returning
 * null for null input. toImageAssets passes the small, medium, large, extra-large and vector
 * sizes, in that order, through ImageSizeConverter.toImageSize into the ImageAssets constructor.
 * toDetails goes the other way with toSizeDetails, and also pulls the 600 and 1500 previews from
 * the image's displays.
 */
package app.core;

import com.miririx.api.studio.models.Image;
import com.miririx.api.studio.models.ImageAssets;
import com.miririx.api.studio.models.ImageSize;
import com.miririx.api.studio.models.ImageSizes;
import com.miririx.ui.models.ImageSizeDetails;

public final class ImageAssetsMapper {
   public static final ImageAssetsMapper INSTANCE = new ImageAssetsMapper();

   public static final ImageAssets toImageAssets(ImageSizes2 sizes) {
      ImageAssets assets;
      if (sizes == null) {
         assets = null;
      } else {
         assets = new ImageAssets(ImageSizeConverter.toImageSize(sizes.getSmallSize()), ImageSizeConverter.toImageSize(sizes.getMediumSize()), ImageSizeConverter.toImageSize(sizes.getLargeSize()), ImageSizeConverter.toImageSize(sizes.getExtraLarge()), ImageSizeConverter.toImageSize(sizes.getVectorSize()));
      }

      return assets;
   }

   public static final ImageSizes2 toDetails(ImageAssets assets, Image image) {
      if (assets == null) {
         return null;
      } else {
         ImageSizeDetails smallJpg = ImageSizeConverter.toSizeDetails(assets.getSmallJpg());
         ImageSizeDetails mediumJpg = ImageSizeConverter.toSizeDetails(assets.getMediumJpg());
         ImageSizeDetails hugeJpg = ImageSizeConverter.toSizeDetails(assets.getHugeJpg());
         ImageSizeDetails hugeTiff = ImageSizeConverter.toSizeDetails(assets.getHugeTiff());
         ImageSizeDetails vectorEps = ImageSizeConverter.toSizeDetails(assets.getVectorEps());
         ImageSize preview600 = null;
         ImageSize preview1500 = null;
         // The previews stay null unless both the image and its displays are present; a null image
         // is allowed.
         if (image != null) {
            ImageSizes displays = image.getDisplays();
            if (displays != null) {
               preview600 = displays.getPreview600();
               preview1500 = displays.getPreview1500();
            }
         }

         // The five converted details fill constructor positions one, two, three, five and seven.
         // Positions four and six and the three public-v2 sizes stay null, and the two previews go
         // last.
         return new ImageSizes2(smallJpg, mediumJpg, hugeJpg, (ImageSizeDetails)null, hugeTiff, (ImageSizeDetails)null, vectorEps, (com.miririx.api.publicv2.models.ImageSize)null, (com.miririx.api.publicv2.models.ImageSize)null, (com.miririx.api.publicv2.models.ImageSize)null, ImageSizeMapper.toImageAsset(preview600), ImageSizeMapper.toImageAsset(preview1500));
      }
   }
}
