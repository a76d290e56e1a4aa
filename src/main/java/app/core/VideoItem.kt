/*
 * Holds one video result: its video URL plus the preview-image fields that go to BaseMedia, and it
 * can be sent as a Parcelable. The media property builds a new Video from the id, aspect and
 * collection flag on each access. The parcel constructor and writeToParcel must keep the same
 * six-field order.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable
import com.miririx.common.interfaces.ImageSizeType
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Media2
import com.miririx.ui.models.Video

open class VideoItem(
    id: String,
    private val videoUrl: String,
    previewImageUrl: String,
    previewImageSizeType: ImageSizeType,
    previewImageAspect: Float,
    addedToCollection: Boolean?
) : BaseMedia(id, MediaTypeEnum.VIDEO, previewImageUrl, previewImageSizeType, previewImageAspect, addedToCollection),
    Parcelable, CollectionItemLike {

    fun getVideoUrl(): String = videoUrl

    /**
     * A new Video is built on every read, so changes to the returned object don't reach this item.
     */
    override val media: Media2
        get() = Video().apply {
            id = this@VideoItem.id
            aspect = this@VideoItem.previewImageAspect
            isAddedToCollection = this@VideoItem.isAddedToCollection
        }

    /**
     * Reads fields in the exact order writeToParcel writes them. The !! throws if a string field
     * comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as ImageSizeType,
        parcel.readFloat(),
        parcel.readBoolean()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(videoUrl)
        parcel.writeString(previewImageUrl)
        parcel.writeSerializable(previewImageSizeType)
        parcel.writeFloat(previewImageAspect)
        // A null collection flag is written as false, so it is unparceled as false.
        parcel.writeBoolean(isAddedToCollection ?: false)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoItem> {
            override fun createFromParcel(parcel: Parcel): VideoItem = VideoItem(parcel)
            override fun newArray(size: Int): Array<VideoItem?> = arrayOfNulls(size)
        }
    }
}
