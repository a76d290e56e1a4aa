/*
 * Converts between the UI licence models and the studio API's in both directions. A
 * LicenseRequestData becomes either the UI LicensedContent or the API's LicenseContent request,
 * and the licensed content of a licence answer becomes UI LicensedContent. Size and format enums
 * are matched by name through byName, except image sizes, which go through ImageSizeMapper2.
 */
package app.core

import com.miririx.api.studio.models.LicenseContent
import com.miririx.common.interfaces.NamedEnum
import com.miririx.ui.enums.ImageFileTypeEnum as UiImageFileTypeEnum
import com.miririx.ui.enums.ImageSizeTypeEnum as UiImageSizeTypeEnum
import com.miririx.ui.enums.LicenseTypeEnum
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.interfaces.FileTypeEnum
import com.miririx.ui.interfaces.SizeTypeEnum
import com.miririx.ui.models.LicensedContent
import com.miririx.api.studio.enums.ImageFileTypeEnum as StudioImageFileTypeEnum
import com.miririx.api.studio.enums.VideoFileTypeEnum as StudioVideoFileTypeEnum
import com.miririx.api.studio.enums.VideoSizeTypeEnum as StudioVideoSizeTypeEnum
import com.miririx.api.studio.enums.ImageSizeTypeEnum as StudioImageSizeTypeEnum
import com.miririx.ui.enums.VideoSizeTypeEnum as UiVideoSizeTypeEnum
import com.miririx.ui.enums.VideoFileTypeEnum as UiVideoFileTypeEnum
import com.miririx.api.studio.interfaces.FileTypeEnum as StudioFileTypeEnum
import com.miririx.api.studio.interfaces.SizeTypeEnum as StudioSizeTypeEnum
import com.miririx.api.studio.models.LicensedContent as StudioLicensedContent

/**
 * What a purchase licenses (media, size, format, licence, the subscription that pays).
 */
data class LicenseRequestData(
    val mediaId: String?,
    val mediaType: MediaTypeEnum?,
    val sizeType: SizeTypeEnum?,
    val fileType: FileTypeEnum?,
    val licenseType: LicenseTypeEnum?,
    val subscriptionId: String?,
)

/**
 * Licensed content between the UI models and the studio API's licence request and answer. Sizes
 * and formats go by their API names (an image's LARGE is the API's HUGE).
 */
object LicensedContentMapper {

    @JvmStatic
    fun toLicensedContent(data: LicenseRequestData) = LicensedContent(
        mediaId = data.mediaId,
        mediaType = data.mediaType,
        mediaSize = data.sizeType,
        mediaFormat = data.fileType,
        licenseType = data.licenseType,
        subscriptionId = data.subscriptionId,
    )

    /**
     * A format, or a video size, with no matching studio name is passed on as null.
     */
    @JvmStatic
    fun toLicenseContent(data: LicenseRequestData) = LicenseContent(
        data.mediaId,
        MediaTypeMapping.toApiType(data.mediaType),
        toStudioSize(data.sizeType),
        toStudioFormat(data.fileType),
        LicenseTypeMapper.toStudioLicenseType(data.licenseType),
        data.subscriptionId,
    )

    /** The licensed content of a licence answer as the UI model. */
    @JvmStatic
    fun convert(content: List<StudioLicensedContent>): List<LicensedContent> = content.map {
        LicensedContent(
            mediaId = it.contentId,
            mediaType = MediaTypeEnum.entries.firstOrNull { type -> type.getName() == it.contentType?.getName() },
            licenseId = it.contentLicenseId,
            isRedownload = it.isRedownload,
            downloadUrl = it.downloadUrl,
        )
    }

    /**
     * Only UI image sizes are told apart by class; any other size, null included, is looked up by
     * name among the studio video sizes.
     */
    @JvmStatic
    fun toStudioSize(size: SizeTypeEnum?): StudioSizeTypeEnum? =
        if (size is UiImageSizeTypeEnum) ImageSizeMapper2.toApiSize(size)
        else byName(StudioVideoSizeTypeEnum.entries, size)

    /**
     * A UI image format is matched among the studio image formats; anything else, including null,
     * among the studio video formats.
     */
    @JvmStatic
    fun toStudioFormat(format: FileTypeEnum?): StudioFileTypeEnum? =
        if (format is UiImageFileTypeEnum) byName(StudioImageFileTypeEnum.entries, format)
        else byName(StudioVideoFileTypeEnum.entries, format)

    /**
     * The reverse of toStudioSize: studio image sizes go through ImageSizeMapper2, and everything
     * else is matched by name among the UI video sizes.
     */
    @JvmStatic
    fun toUiSize(size: StudioSizeTypeEnum?): SizeTypeEnum? =
        if (size is StudioImageSizeTypeEnum) ImageSizeMapper2.toUiSize(size)
        else byName(UiVideoSizeTypeEnum.entries, size)

    @JvmStatic
    fun toUiFormat(format: StudioFileTypeEnum?): FileTypeEnum? =
        if (format is StudioImageFileTypeEnum) byName(UiImageFileTypeEnum.entries, format)
        else byName(UiVideoFileTypeEnum.entries, format)

    /**
     * Returns the first entry whose getName equals the value's name, ignoring case, or null when
     * no entry matches.
     */
    private fun <E : NamedEnum> byName(entries: List<E>, value: NamedEnum?): E? =
        entries.firstOrNull { it.getName().equals(value?.getName(), ignoreCase = true) }
}
