/*
 * Converts media between the API Media interface and the UI Media2 model by testing the concrete
 * type. toMedia accepts StockImage and the UI Video, and toUiModel accepts the API Image and
 * Video. Each hands off to ImageMapper or VideoMapper, and any other type yields null.
 */
package app.core;

import com.miririx.api.studio.interfaces.Media;
import com.miririx.api.studio.models.Image;
import com.miririx.ui.models.Media2;
import com.miririx.ui.models.StockImage;
import com.miririx.ui.models.Video;

public final class MediaMapper {
    public static final MediaMapper INSTANCE = new MediaMapper();

    /**
     * StockImage is tested first; a null argument fails both instanceof tests and returns null.
     */
    public static final Media toMedia(Media2 media2) {
        StockImage stockImage;
        if (media2 instanceof StockImage) {
            stockImage = (StockImage) media2;
        } else {
            stockImage = null;
        }
        if (stockImage != null) {
            return ImageMapper.toImage(stockImage);
        }
        Video video = media2 instanceof Video ? (Video) media2 : null;
        if (video != null) {
            return VideoMapper.toApiVideo(video);
        }
        return null;
    }

    public static final Media2 toUiModel(Media media) {
        Image image;
        if (media instanceof Image) {
            image = (Image) media;
        } else {
            image = null;
        }
        if (image != null) {
            return ImageMapper.toUiImage(image);
        }
        // Fully qualified because the imported UI Video already takes the simple name.
        com.miririx.api.studio.models.Video video = media instanceof com.miririx.api.studio.models.Video ? (com.miririx.api.studio.models.Video) media : null;
        if (video != null) {
            return VideoMapper.toUiVideo(video);
        }
        return null;
    }
}
