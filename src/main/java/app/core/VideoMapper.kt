/*
 * Converts video records between the API model and the UI model in both directions. This includes
 * the size and asset tree, the contributor, the categories and three lists of nested videos. The
 * nullable entry points toUiVideo and toApiVideo delegate to mapToUi and mapToApi. Those two call
 * convertVideos for the nested lists, so each nested video is converted with the same rules as its
 * parent. convertVideos takes the direction from the class token it is given, not from the
 * elements themselves.
 */
package app.core

import com.miririx.api.publicv2.models.ImageSize
import com.miririx.api.studio.enums.ModelReleaseInfoEnum
import com.miririx.api.studio.models.Video
import com.miririx.api.studio.models.VideoSizes
import com.miririx.api.studio.models.VideoUrls
import com.miririx.ui.enums.MediaStatusEnum
import com.miririx.ui.models.Category
import com.miririx.api.publicv2.models.Url
import com.miririx.ui.models.VideoAssets
import com.miririx.ui.models.Video as UiVideo

/**
 * Converts between UI Video and API Video models.
 * Handles nested structures: VideoAssets ↔ VideoSizes, related videos, contributor, etc.
 */
object VideoMapper {
    
    /** Maps API model → UI model */
    @JvmStatic
    fun toUiVideo(video: Video?): UiVideo? {
        if (video == null) return null
        return mapToUi(video)
    }
    
    /** Maps UI model → API model */
    @JvmStatic
    fun toApiVideo(video: UiVideo?): Video? {
        if (video == null) return null
        return mapToApi(video)
    }
    
    /** Converts list elements between UI and API based on the class of the given elements */
    @JvmStatic
    fun convertVideos(list: List<*>?, inClass: Class<*>): List<*>? {
        if (list == null) return null
        // Elements whose conversion returns null are dropped. A token that matches neither class
        // also gives an empty list rather than the input; for example, two videos with
        // String::class.java give an empty list.
        return list.mapNotNull { video ->
            when {
                // The match is on exact class equality, so a token for a subclass falls through to
                // the else branch.
                inClass == UiVideo::class.java ->
                    toApiVideo(video as UiVideo)
                inClass == Video::class.java ->
                    toUiVideo(video as Video)
                else -> null
            }
        }
    }
    
    /** UI → API mapping */
    fun mapToApi(video: UiVideo): Video? {
        // This cast throws if videoAssets is null or of another type.
        val assets = video.videoAssets as VideoAssets
        
        // --- Build API VideoSizes ---
        val sizes = VideoSizes(
            VideoSizeMapper.toApi(assets.uhd),
            VideoSizeMapper.toApi(assets.uhd),
            VideoSizeMapper.toApi(assets.hd),
            VideoSizeMapper.toApi(assets.hd),
            VideoSizeMapper.toApi(assets.sd),
            VideoSizeMapper.toApi(assets.sd),
            VideoSizeMapper.toApi(assets.web),
            VideoSizeMapper.toApi(assets.web),
        )
        
        // The arguments are positional, so their order must match the Video constructor. The HD
        // and UHD flags depend only on whether those asset sizes exist.
        val apiVideo = Video(
            video.id,
            video.description,
            video.duration.toString(),
            video.aspectRatio,
            assets.previewJpg?.url,
            VideoUrls(assets.previewWebm?.url, assets.previewMp4?.url),
            assets.thumbJpg?.url,
            VideoUrls(assets.thumbWebm?.url, assets.thumbMp4?.url),
            assets.hd != null,
            assets.uhd != null,
            sizes,
            video.keywords,
            video.hasPropertyRelease,
            if (video.hasModelRelease) {
                // Only a true hasModelRelease becomes MODEL_RELEASED. mapToUi turns only
                // MODEL_RELEASED back into true, so every other enum value reads as false on
                // return.
                ModelReleaseInfoEnum.MODEL_RELEASED
            } else {
                ModelReleaseInfoEnum.EDITORIAL
            },
            video.isEditorial,
            video.isAdult,
            video.addedDate,
            // Map string releases → ints
            video.releases?.map { it.toInt() },
            video.isFootageSelect,
            ContributorMapper.toContributor(video.contributor),
            ListMapper.mapList(video.categories, Category::class.java) as List<com.miririx.api.studio.models.Category>?,
            convertVideos(video.visuallySimilar, UiVideo::class.java) as List<Video>?,
            convertVideos(video.related, UiVideo::class.java) as List<Video>?,
            convertVideos(video.sameModel, UiVideo::class.java) as List<Video>?,
        )
        
        return apiVideo
    }
    
    /** API → UI mapping */
    fun mapToUi(video: Video): UiVideo {
        // If sizes is null, every tier below resolves to VideoSizeMapper.toUi(null).
        val sizes = video.sizes
        
        // For each tier the original variant is used first and the MPEG variant is the fallback;
        // for example, a null hdOriginal with a set hdMpeg takes hd from hdMpeg. The thumbnail and
        // preview entries are still wrapped as a 0 by 0 ImageSize or a Url when their URL is null.
        val assets = VideoAssets(
            uhd = VideoSizeMapper.toUi(sizes?.ultraHd4kOriginal ?: sizes?.ultraHd4kMpeg),
            hd = VideoSizeMapper.toUi(sizes?.hdOriginal ?: sizes?.hdMpeg),
            sd = VideoSizeMapper.toUi(sizes?.sdOriginal ?: sizes?.sdMpeg),
            web = VideoSizeMapper.toUi(sizes?.lowResOriginal ?: sizes?.lowResMpeg),
            thumbJpg = ImageSize(0, 0, video.thumbImageUrl),
            thumbMp4 = Url(video.thumbVideoUrls?.mp4),
            thumbWebm = Url(video.thumbVideoUrls?.webm),
            previewJpg = ImageSize(0, 0, video.previewImageUrl),
            previewMp4 = Url(video.previewVideoUrls?.mp4),
            previewWebm = Url(video.previewVideoUrls?.webm),
        )
        
        // Every mapped video is marked APPROVED, whatever the API data says. The duration string
        // goes through Float, so "12.5" becomes 12, a null duration becomes 0, and unparseable
        // text throws. A null sameModel becomes an empty list, while visuallySimilar and related
        // stay null.
        val uiVideo = UiVideo(
            video.id,
            MediaStatusEnum.APPROVED,
            video.uploadedDate,
            video.description,
            ContributorMapper.toStockContributor(video.contributor),
            video.aspectRatioCommon?.let { REGEX_COMPILED.parse(it) } ?: 0f,
            video.aspectRatioCommon,
            video.isEditorial,
            video.isAdult,
            video.modelReleaseInfo == ModelReleaseInfoEnum.MODEL_RELEASED,
            video.hasPropertyRelease,
            video.duration?.toFloat()?.toLong() ?: 0L,
            ListMapper.mapList(video.categories, com.miririx.api.studio.models.Category::class.java) as? List<Category>,
            video.keywords?.toList(),
            assets,
            video.releases?.map { it.toString() },
            video.isFootageSelect,
            convertVideos(video.visuallySimilar, Video::class.java) as List<UiVideo>?,
            convertVideos(video.related, Video::class.java) as List<UiVideo>?,
            convertVideos(video.sameModel, Video::class.java) as List<UiVideo>? ?: emptyList(),
        )
        
        return uiVideo
    }
    
    /** Maps a list of API models to UI models, skipping null results */
    fun mapAllToUi(list: List<Video>): List<UiVideo> =
        list.mapNotNull { toUiVideo(it) }
}
