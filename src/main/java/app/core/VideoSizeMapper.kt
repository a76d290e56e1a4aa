/*
 * Maps a video size both ways between the studio API model and the UI details. Each enum is
 * matched through getName, so the two enum families need not share constants.
 */
package app.core

import com.miririx.api.studio.models.VideoSize
import com.miririx.ui.enums.VideoFileTypeEnum as UiVideoFileTypeEnum
import com.miririx.ui.enums.VideoSizeFormatTypeEnum
import com.miririx.ui.enums.VideoSizeTypeEnum as UiVideoSizeTypeEnum
import com.miririx.api.studio.enums.VideoFileTypeEnum
import com.miririx.api.studio.enums.VideoSizeTypeEnum
import com.miririx.ui.models.VideoSizeDetails

/**
 * One video size between the studio model and the UI size details; null maps to null. The
 * resolution and file type match by name, the fps is read as a number (0 when it is not one), and
 * every size the API offers is licensable.
 */
object VideoSizeMapper {
    @JvmStatic
    fun toUi(size: VideoSize?): VideoSizeDetails? = size?.let {
        // A resolution or format whose name has no counterpart maps to null. An fps of "29.97"
        // gives 29.97f, while null or "abc" gives 0f. sizeFormat is found from the size's own
        // name.
        VideoSizeDetails(
            height = it.height,
            width = it.width,
            fileSize = it.fileSize,
            name = it.name,
            internalName = it.internalName,
            displayName = it.displayName,
            resolution = it.resolution?.let { r -> UiVideoSizeTypeEnum.entries.firstOrNull { ui -> ui.getName() == r.getName() } },
            fps = it.fps?.toFloatOrNull() ?: 0f,
            format = it.format?.let { f -> UiVideoFileTypeEnum.entries.firstOrNull { ui -> ui.getName() == f.getName() } },
            sizeFormat = VideoSizeFormatTypeEnum.entries.firstOrNull { f -> f.getName() == it.name },
            isLicensable = true,
        )
    }

    @JvmStatic
    fun toApi(details: VideoSizeDetails?): VideoSize? = details?.let {
        // fps goes back through Float.toString, so "30" comes out as "30.0", and isLicensable and
        // sizeFormat are not carried over; a round trip is not exact.
        VideoSize(
            name = it.name,
            internalName = it.internalName,
            displayName = it.displayName,
            resolution = it.resolution?.let { r -> VideoSizeTypeEnum.entries.firstOrNull { api -> api.getName() == r.getName() } },
            width = it.width,
            height = it.height,
            fps = it.fps.toString(),
            format = it.format?.let { f -> VideoFileTypeEnum.entries.firstOrNull { api -> api.getName() == f.getName() } },
            fileSize = it.fileSize,
        )
    }
}
