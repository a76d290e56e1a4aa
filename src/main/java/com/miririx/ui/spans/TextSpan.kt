/*
 * Underline span that turns underlining off when text is drawn, so it marks a range without
 * changing how it looks. It writes nothing to a parcel, and CREATOR rebuilds it through the Parcel
 * constructor.
 */
package com.miririx.ui.spans

import android.os.Parcel
import android.os.Parcelable
import android.text.TextPaint
import android.text.style.UnderlineSpan
import androidx.annotation.Keep

@Keep @Suppress("UNUSED")
open class TextSpan : UnderlineSpan {

    @Keep
    constructor() : super()

    /**
     * The non-null assertion makes a null parcel throw NullPointerException.
     */
    @Keep
    constructor(parcel: Parcel?) : super(parcel!!)

    override fun updateDrawState(tp: TextPaint) {
        tp.isUnderlineText = false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextSpan> = object : Parcelable.Creator<TextSpan> {
            override fun createFromParcel(source: Parcel): TextSpan {
                return TextSpan(source)
            }

            override fun newArray(size: Int): Array<TextSpan?> {
                return arrayOfNulls(size)
            }
        }
    }
}
