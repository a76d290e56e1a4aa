/*
 * Adds a source URL, read from the JSON key src, to a Size and makes it Parcelable. Equality and
 * hash extend the Size ones with the URL. A custom Parceler writes width, height and URL in that
 * order, and create reads them back in the same order, so the two methods must change together.
 */
package com.miririx.api.studio.models

import com.miririx.common.models.Size
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
class ImageSize(
    width: Int = 0,
    height: Int = 0,
    @SerializedName("src")
    var url: String? = null
) : Size(width, height), Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Comparing javaClass rather than using an is check means an instance of a subclass never
        // equals a plain ImageSize.
        if (javaClass != other?.javaClass) return false

        if (!super.equals(other)) return false

        other as ImageSize
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    private companion object : Parceler<ImageSize> {
        override fun ImageSize.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(width)
            parcel.writeInt(height)
            parcel.writeString(url)
        }

        override fun create(parcel: Parcel): ImageSize {
            return ImageSize(parcel.readInt(), parcel.readInt(), parcel.readString())
        }
    }
}
