/*
 * Helpers that parse HTML into styled text and restyle its link spans, either in place or on a
 * copy.
 */
package app.core

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.URLSpan
import androidx.core.text.HtmlCompat

/** The string read as HTML (links become URLSpans). */
fun String.toHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** Links drawn without an underline. */
fun Spannable.formatSpans(): Spannable {
    // getSpans returns an array up front, so removing and adding spans inside the loop does not
    // disturb it.
    getSpans(0, length, URLSpan::class.java).forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        removeSpan(span)
        // The replacement keeps the link target and covers the same range.
        setSpan(object : URLSpan(span.url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Set after super, which turns underlining on.
                ds.isUnderlineText = false
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}

/** Links set in the typeface. */
fun Spannable.applyTypeface(typeface: Typeface): Spannable {
    // Works on a copy; the receiver keeps its spans unchanged.
    val text = SpannableString(this)
    text.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
        text.setSpan(object : MetricAffectingSpan() {
            override fun updateMeasureState(paint: TextPaint) {
                paint.typeface = typeface
            }

            override fun updateDrawState(paint: TextPaint) {
                paint.typeface = typeface
            }
        }, text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return text
}
