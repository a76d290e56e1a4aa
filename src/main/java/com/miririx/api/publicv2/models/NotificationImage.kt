/*
 * Image media inside a notification card, holding up to five sized renditions that Gson fills from
 * JSON and that callers reach through getSize and setSize keyed by ImageSizeType. Because it
 * implements MediaAssets itself, getAssets returns the same object. Parceling writes the five
 * sizes, then date, reject reasons, id and type, and the private constructor reads them back in
 * that same order, with -1 standing for a null date or type. Equality and hashing combine the
 * parent's result with all five sizes.
 */
package com.miririx.api.publicv2.models

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import app.core.MediaAssets
import com.google.gson.annotations.SerializedName
import com.miririx.api.publicv2.enums.ImageSizeTypeEnum
import com.miririx.api.publicv2.enums.MediaTypeEnum
import com.miririx.common.interfaces.ImageSizeType
import java.util.Date

class NotificationImage() : NotificationMedia(), MediaAssets, Parcelable {

    @SerializedName("preview")
    var preview: ImageSize? = null

    @SerializedName("small_thumb")
    var smallThumb: ImageSize? = null

    @SerializedName("large_thumb")
    var largeThumb: ImageSize? = null

    @SerializedName("small")
    var small: ImageSize? = null

    @SerializedName("medium")
    var medium: ImageSize? = null

    /**
     * Every new instance starts as IMAGE; when rebuilding from a parcel, the constructor later
     * overwrites type with the stored value.
     */
    init {
        type = MediaTypeEnum.IMAGE
    }

    override fun getAssets(): MediaAssets? = this

    /**
     * Each of the five known ImageSizeTypeEnum values maps to its own field; any other
     * ImageSizeType falls through the when and yields null.
     */
    override fun getSize(sizeType: ImageSizeType): ImageSize? {
        when (sizeType) {
            ImageSizeTypeEnum.PREVIEW_450 -> return preview
            ImageSizeTypeEnum.THUMB_LARGE -> return largeThumb
            ImageSizeTypeEnum.THUMB_SMALL -> return smallThumb
            ImageSizeTypeEnum.SMALL -> return small
            ImageSizeTypeEnum.MEDIUM -> return medium
        }

        return null
    }

    override fun setSize(sizeType: ImageSizeType, size: ImageSize?) {
        when (sizeType) {
            ImageSizeTypeEnum.PREVIEW_450 -> this.preview = size
            ImageSizeTypeEnum.THUMB_LARGE -> this.largeThumb = size
            ImageSizeTypeEnum.THUMB_SMALL -> this.smallThumb = size
            // Setting SMALL fills medium as well, so getSize(MEDIUM) then returns the same size
            // unless MEDIUM is set afterwards.
            ImageSizeTypeEnum.SMALL -> {
                this.small = size
                this.medium = size
            }
            ImageSizeTypeEnum.MEDIUM -> this.medium = size
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later read. On API 33 and above the typed readParcelable overload is
     * used.
     */
    private constructor(parcel: Parcel) : this() {
        preview = if (Build.VERSION.SDK_INT >= 33) parcel.readParcelable(ImageSize::class.java.classLoader, ImageSize::class.java) else parcel.readParcelable(ImageSize::class.java.classLoader)
        smallThumb = if (Build.VERSION.SDK_INT >= 33) parcel.readParcelable(ImageSize::class.java.classLoader, ImageSize::class.java) else parcel.readParcelable(ImageSize::class.java.classLoader)
        largeThumb = if (Build.VERSION.SDK_INT >= 33) parcel.readParcelable(ImageSize::class.java.classLoader, ImageSize::class.java) else parcel.readParcelable(ImageSize::class.java.classLoader)
        small = if (Build.VERSION.SDK_INT >= 33) parcel.readParcelable(ImageSize::class.java.classLoader, ImageSize::class.java) else parcel.readParcelable(ImageSize::class.java.classLoader)
        medium = if (Build.VERSION.SDK_INT >= 33) parcel.readParcelable(ImageSize::class.java.classLoader, ImageSize::class.java) else parcel.readParcelable(ImageSize::class.java.classLoader)
        val timestamp = parcel.readLong()
        // A stored -1 means the date was null, matching the sentinel written in writeToParcel.
        addedDate = if (timestamp == -1L) null else Date(timestamp)
        rejectReasons = parcel.createTypedArrayList(RejectReason.CREATOR)
        id = parcel.readString()
        val typeInt = parcel.readInt()
        // The type is stored as its ordinal, so for example 0 becomes the first MediaTypeEnum
        // entry; this depends on the enum keeping the same declaration order between writing and
        // reading.
        type = if (typeInt == -1) null else MediaTypeEnum.entries[typeInt]
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        // The parent comparison covers the shared media fields first; only then are the five sizes
        // compared.
        if (!super.equals(other)) return false

        other as NotificationImage

        if (preview != other.preview) return false
        if (smallThumb != other.smallThumb) return false
        if (largeThumb != other.largeThumb) return false
        if (small != other.small) return false
        if (medium != other.medium) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the parent hash and folds in each size with multiplier 31, counting null as
        // 0, in step with the fields equals compares.
        var result = super.hashCode()
        result = 31 * result + (preview?.hashCode() ?: 0)
        result = 31 * result + (smallThumb?.hashCode() ?: 0)
        result = 31 * result + (largeThumb?.hashCode() ?: 0)
        result = 31 * result + (small?.hashCode() ?: 0)
        result = 31 * result + (medium?.hashCode() ?: 0)
        return result
    }

    /**
     * The write order here is the read order the private constructor relies on.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(preview, flags)
        dest.writeParcelable(smallThumb, flags)
        dest.writeParcelable(largeThumb, flags)
        dest.writeParcelable(small, flags)
        dest.writeParcelable(medium, flags)
        dest.writeLong(addedDate?.time ?: -1)
        dest.writeTypedList(rejectReasons)
        dest.writeString(id)
        // A null type is written as -1, otherwise as its ordinal.
        dest.writeInt(type?.ordinal ?: -1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR lets Android rebuild instances from a parcel through the private
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<NotificationImage> {
        override fun createFromParcel(parcel: Parcel): NotificationImage {
            return NotificationImage(parcel)
        }

        override fun newArray(size: Int): Array<NotificationImage?> {
            return arrayOfNulls(size)
        }
    }
}
