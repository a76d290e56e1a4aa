/*
 * Converts collections both ways between the studio API model and the screen model, field by
 * field, with fromApiList mapping a whole list in order.
 */
package app.core

import com.miririx.api.studio.enums.CoverTypeEnum
import com.miririx.ui.enums.ImageSizeTypeEnum
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.api.studio.models.MyCollection as ApiCollection
import com.miririx.ui.models.MyCollection

/**
 * Between the studio API's collection (dam folder) and the one the screens show.
 */
object CollectionMapper {

    @JvmStatic
    fun fromApi(collection: ApiCollection): MyCollection = MyCollection(
        id = collection.id.orEmpty(),
        name = collection.name,
        shareCode = collection.shareCode,
        coverUrl = collection.coverUrl,
        coverUrlSize = collection.coverUrl?.let { ImageSizeTypeEnum.PREVIEW_450 },
        coverPreviewType = when (collection.coverType) {
            CoverTypeEnum.VIDEO -> MediaTypeEnum.VIDEO
            // MUSIC shows as AUDIO, and any other cover type, null included, falls back to IMAGE.
            CoverTypeEnum.AUDIO, CoverTypeEnum.MUSIC -> MediaTypeEnum.AUDIO
            else -> MediaTypeEnum.IMAGE
        },
        imageCount = collection.imageCount,
        videoCount = collection.videoCount,
        hasAudios = (collection.audioCount ?: 0) > 0,
        sfxCount = collection.sfxCount ?: 0
    )

    @JvmStatic
    fun fromApiList(collections: List<ApiCollection>): List<MyCollection> = collections.map(::fromApi)

    /** What fromApi reads, so a collection sent back (a rename) comes back whole. */
    @JvmStatic
    fun toApi(collection: MyCollection): ApiCollection = ApiCollection(
        id = collection.id,
        name = collection.name,
        shareCode = collection.shareCode,
        coverUrl = collection.coverUrl,
        coverType = when (collection.coverPreviewType) {
            // MUSIC was folded into AUDIO by fromApi, so it goes back as AUDIO.
            MediaTypeEnum.VIDEO -> CoverTypeEnum.VIDEO
            MediaTypeEnum.AUDIO -> CoverTypeEnum.AUDIO
            else -> CoverTypeEnum.IMAGE
        },
        imageCount = collection.imageCount,
        videoCount = collection.videoCount,
        audioCount = if (collection.hasAudios) 1 else 0,
        sfxCount = collection.sfxCount
    )
}
