/*
 * Underline span that puts its own typeface on the paint when text is drawn. No underline is
 * drawn, because updateDrawState does not call the superclass. Parcelling writes nothing.
 */
package com.miririx.ui.spans

import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.TextPaint
import android.text.style.UnderlineSpan
import androidx.annotation.Keep

@Keep @Suppress("UNUSED")
open class TypefaceSpan : UnderlineSpan {

    var typeface: Typeface? = null

    @Keep
    constructor(typeface: Typeface?) : super() {
        this.typeface = typeface
    }

    @Keep
    constructor(parcel: Parcel) : super(parcel)

    override fun updateDrawState(tp: TextPaint) {
        // A null typeface is assigned as it is, which clears any typeface already on the paint.
        tp.typeface = typeface
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nothing is written, so a span rebuilt through CREATOR has a null typeface.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TypefaceSpan> = object : Parcelable.Creator<TypefaceSpan> {
            override fun createFromParcel(source: Parcel): TypefaceSpan {
                return TypefaceSpan(source)
            }

            override fun newArray(size: Int): Array<TypefaceSpan?> {
                return arrayOfNulls(size)
            }
        }
    }
}
