/*
 * Turns text style models into Android spans on a Spannable. applyParagraphAndSpanStyles is the
 * main path. It first lays typeface spans over segments built from the paragraph font and from
 * every range that has font attributes. It then gives each in-bounds TextStyleSpec range its
 * color, brush, size, decoration, link, transform, background and shadow spans, and a second pass
 * adds letter spacing spans only if some range sets sp or em spacing. The letter spacing, line
 * height and indent helpers cover the whole text and are called on their own, and every span is
 * set through setSpanAt.
 */
package app.core

import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.MetricAffectingSpan
import android.text.style.RelativeSizeSpan
import android.text.style.ScaleXSpan
import kotlin.math.ceil
import kotlin.math.roundToInt

object SpannableStyler {
    /**
     * Uses SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later exactly at start or end is not covered
     * by the span; start and end must satisfy 0 <= start <= end <= length for setSpan to accept
     * them.
     */
    fun setSpanAt(spannable: Spannable, span: Any, start: Int, end: Int) {
        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Nothing is set when lineHeightStyle is null; otherwise its value becomes the argument of an
     * AlphaSpan over the range.
     */
    fun applyAlpha(spannable: Spannable, lineHeightStyle: LineHeightStyle?, start: Int, end: Int) {
        lineHeightStyle?.let {
            setSpanAt(spannable, AlphaSpan(it.value), start, end)
        }
    }

    fun applyForegroundColor(spannable: Spannable, color: Long, start: Int, end: Int) {
        // 16L 为未指定的颜色值
        if (color != 16L) {
            setSpanAt(spannable, ForegroundColorSpan(color.toArgb()), start, end)
        }
    }

    /**
     * A SolidColorBrush goes through applyForegroundColor, so its value gets the same
     * unspecified-color check; a ShaderBrush keeps the passed alpha in its span, and any other
     * Brush subtype adds nothing.
     */
    fun applyBrush(spannable: Spannable, brush: Brush?, alpha: Float, start: Int, end: Int) {
        brush ?: return
        when (brush) {
            is SolidColorBrush -> {
                applyForegroundColor(spannable, brush.value, start, end)
            }

            is ShaderBrush -> {
                setSpanAt(spannable, ShaderBrushSpan(brush, alpha), start, end)
            }
        }
    }

    fun applyTextGeometry(
        spannable: Spannable,
        geometry: TextGeometry?,
        start: Int,
        end: Int
    ) {
        // One span carries both flags, read from whether the geometry contains Underline and
        // LineThrough; a geometry with neither still gets a span with both flags false.
        geometry?.let {
            setSpanAt(
                spannable,
                TextGeometrySpan(
                    geometry.contains(TextGeometry.Underline),
                    geometry.contains(TextGeometry.LineThrough),
                ),
                start,
                end
            )
        }
    }

    /**
     * Sp sizes become an AbsoluteSizeSpan in pixels (dip=false), rounded from density.toPx; em
     * sizes become a RelativeSizeSpan multiplier, e.g. 1.5em scales the range to 150%; other unit
     * types add no span.
     */
    fun applyFontSize(spannable: Spannable, fontSize: Long, density: Density, start: Int, end: Int) {
        when (fontSize.type) {
            TextUnitType.Sp -> {
                setSpanAt(
                    spannable,
                    AbsoluteSizeSpan(density.toPx(fontSize).roundToInt(), false),
                    start,
                    end
                )
            }

            TextUnitType.Em -> {
                setSpanAt(spannable, RelativeSizeSpan(fontSize.value), start, end)
            }

            else -> {}
        }
    }

    fun applyUrlSpan(spannable: Spannable, url: String?, start: Int, end: Int) {
        url?.let {
            setSpanAt(spannable, UrlClickSpan(url), start, end)
        }
    }

    /**
     * Horizontal scale and skew are two separate spans over the same range, and both are skipped
     * when the transform is null.
     */
    fun applyScaleAndSkew(
        spannable: Spannable,
        geometry: TextGeometricTransform?,
        start: Int,
        end: Int
    ) {
        geometry?.let {
            setSpanAt(spannable, ScaleXSpan(geometry.scaleX), start, end)
            setSpanAt(spannable, SkewXSpan(geometry.skewX), start, end)
        }
    }

    fun applyBackground(spannable: Spannable, color: Long, start: Int, end: Int) {
        // 16L 为未指定的颜色值
        if (color != 16L) {
            setSpanAt(spannable, BackgroundColorSpan(color.toArgb()), start, end)
        }
    }

    /**
     * The color is converted to ARGB, and the blur radius goes through
     * TextPaintApplier.adjustBlurRadius before it reaches the span.
     */
    fun applyShadow(spannable: Spannable, shadow: Shadow?, start: Int, end: Int) {
        shadow?.let {
            setSpanAt(
                spannable,
                ShadowSpan(
                    shadow.color.toArgb(),
                    shadow.offset.x,
                    shadow.offset.y,
                    TextPaintApplier.adjustBlurRadius(shadow.blurRadius)
                ),
                start,
                end
            )
        }
    }

    fun applyTextDrawStyle(spannable: Spannable, decoration: TextDecoration?, start: Int, end: Int) {
        decoration?.let {
            setSpanAt(spannable, TextDecorationPainter.createSpan(it), start, end)
        }
    }

    fun applyTextDecorationSpan(
        spannable: Spannable,
        textDecorationSpec: TextDecorationSpec?,
        start: Int,
        end: Int
    ) {
        textDecorationSpec?.let {
            setSpanAt(spannable, TextDecorationSpan(it), start, end)
        }
    }

    /**
     * The span always covers the whole text; when fontSize is neither sp nor em, getFontSize
     * returns NaN and no span is set.
     */
    fun applyLetterSpacing(spannable: Spannable, fontSize: Long, fontScale: Float, density: Density) {
        val fontSizePx = getFontSize(fontSize, fontScale, density)
        if (!fontSizePx.isNaN()) {
            setSpanAt(spannable, LetterSpacingSpan(fontSizePx), 0, spannable.length)
        }
    }

    /**
     * The line height in pixels comes from getFontSize, and NaN (a unit that is neither sp nor em)
     * means no span; the trim flags, alignment and Minimum mode are read from the style.
     */
    fun applyLineHeight(spannable: Spannable, fontSize: Long, fontScale: Float, density: Density, style: TextLineHeightStyle) {
        val lineHeightPx = getFontSize(fontSize, fontScale, density)
        if (!lineHeightPx.isNaN()) {
            setSpanAt(
                spannable,
                CustomLineHeightSpan(
                    lineHeightPx,
                    0,
                    if ((0 == spannable.length) || (spannable.last() == '\n')) {
                        // The end handed into the span is one past the length when the text is
                        // empty or ends with a newline, e.g. "ab\n" (length 3) gives 4 while "ab"
                        // gives 2; the span itself is still set on 0 until length.
                        spannable.length + 1
                    } else {
                        spannable.length
                    },
                    style.trim.isTrimFirstLineTop(),
                    style.trim.isTrimLastLineBottom(),
                    style.alignment,
                    style.mode == TextLineHeightStyle.Mode.Minimum
                ),
                0,
                spannable.length
            )
        }
    }

    /**
     * Order matters here: typeface spans are set before all per-range spans, and letter spacing
     * spans come after them.
     */
    fun applyParagraphAndSpanStyles(
        spannable: Spannable,
        paragraphStyle: TextStyleModel,
        spanStyles: List<AnnotatedRange>,
        density: Density,
        typefaceResolver: TypefaceResolver
    ) {
        applyStyleRanges(spannable, paragraphStyle, spanStyles, typefaceResolver)
        // Only ranges that pass the bounds check can set this, so spacing on a skipped range never
        // triggers the second pass.
        var hasLetterSpacing = false
        spanStyles.forEach { range ->
            val styleSpec = range.item as? TextStyleSpec ?: return@forEach
            val start = range.start
            val end = range.end
            // A range must lie inside the text and be non-empty; with length 10, [8, 12) and [4,
            // 4) are both skipped, while [0, 10) is kept.
            if (start < 0 || start >= spannable.length || end <= start || end > spannable.length) {
                return@forEach
            }
            applyStyleSpans(spannable, styleSpec, start, end, density)
            if (styleSpec.isLetterSpacingSet()) {
                hasLetterSpacing = true
            }
        }
        if (!hasLetterSpacing) {
            return
        }
        // Repeats the type and bounds checks of the first pass, since it walks the full list
        // again.
        spanStyles.forEach { range ->
            val styleSpec = range.item as? TextStyleSpec ?: return@forEach
            val start = range.start
            val end = range.end
            if (start < 0 || start >= spannable.length || end <= start || end > spannable.length) {
                return@forEach
            }
            // Ranges whose spacing is neither sp nor em yield null and are skipped; sp spacing is
            // converted to pixels, and em spacing is passed on as its raw value.
            val letterSpacingSpan =
                styleSpec.letterSpacing
                    .createLetterSpacingSpan(density)
                    ?: return@forEach
            setSpanAt(spannable, letterSpacingSpan, start, end)
        }
    }

    fun applyTextIndent(
        spannable: Spannable,
        textIndent: TextIndent?,
        contextFontSize: Float,
        density: Density
    ) {
        // Nothing happens when the indent is null or when both lines equal 0.sp.
        if (textIndent != null && (textIndent.firstLine != 0.sp || textIndent.restLine != 0.sp)) {
            // If either line's rawType is 0, no margin is added, even when the other line has a
            // usable value.
            if (textIndent.firstLine.rawType == 0L || textIndent.restLine.rawType == 0L) {
                return
            }
            // Sp goes through density.toPx, and em is multiplied by contextFontSize, e.g. 0.5em at
            // 24 gives 12; other unit types count as 0.
            val firstLine = when (textIndent.firstLine.type) {
                TextUnitType.Sp -> density.toPx(textIndent.firstLine)
                TextUnitType.Em -> textIndent.firstLine.value * contextFontSize
                else -> 0f
            }
            val restLine = when (textIndent.restLine.type) {
                TextUnitType.Sp -> density.toPx(textIndent.restLine)
                TextUnitType.Em -> textIndent.restLine.value * contextFontSize
                else -> 0f
            }
            // Both margins are rounded up to whole pixels, e.g. 12.2 becomes 13, and the margin
            // spans the whole text.
            setSpanAt(
                spannable,
                LeadingMarginSpan.Standard(ceil(firstLine).toInt(), ceil(restLine).toInt()),
                0,
                spannable.length
            )
        }
    }

    private fun applyIndentRanges(
        spannable: Spannable,
        spanStyles: List<AnnotatedRange>,
        fontSize: Float,
        density: Density,
        style: TextIndent?
    ) {
        style?.firstLine?.let { firstLine ->
            when (firstLine.type) {
                TextUnitType.Sp -> density.toPx(firstLine)
                TextUnitType.Em -> firstLine.value
                else -> null
            }
        }
        spanStyles.forEach {
            it.item
        }
    }

    /**
     * Called once per valid range from applyParagraphAndSpanStyles; each helper skips its own
     * unset value, so a range adds only the spans its spec defines.
     */
    private fun applyStyleSpans(
        spannable: Spannable,
        styleSpec: TextStyleSpec,
        start: Int,
        end: Int,
        density: Density
    ) {
        applyAlpha(spannable, styleSpec.lineHeightStyle, start, end)
        applyForegroundColor(spannable, styleSpec.color, start, end)
        applyBrush(spannable, styleSpec.brush, styleSpec.alpha, start, end)
        applyTextGeometry(spannable, styleSpec.textGeometry, start, end)
        applyFontSize(spannable, styleSpec.fontSize, density, start, end)
        applyUrlSpan(spannable, styleSpec.url, start, end)
        applyScaleAndSkew(spannable, styleSpec.textGeometricTransform, start, end)
        applyTextDrawStyle(spannable, styleSpec.textDecoration, start, end)
        applyBackground(spannable, styleSpec.background, start, end)
        applyShadow(spannable, styleSpec.shadow, start, end)
        applyTextDecorationSpan(spannable, styleSpec.textDecorationSpec, start, end)
    }

    /**
     * Only ranges whose TextStyleSpec has font attributes or a fontSynthesis take part in typeface
     * segmentation; the paragraph font becomes a base TextStyleSpec only when it has such
     * attributes too, and otherwise the base is null.
     */
    private fun applyStyleRanges(
        spannable: Spannable,
        paragraphStyle: TextStyleModel,
        spanStyles: List<AnnotatedRange>,
        typefaceResolver: TypefaceResolver
    ) {
        val spanRanges =
            spanStyles.filter { range ->
                val style = range.item as? TextStyleSpec ?: return@filter false
                TextPaintApplier.hasFontAttributes(style) || style.fontSynthesis != null
            }
        val paragraphSpanStyle = if (paragraphStyle.needsParagraphStyle()) {
            TextStyleSpec(
                fontFamily = paragraphStyle.fontFamily,
                fontStyle = paragraphStyle.fontStyle,
                fontSynthesis = paragraphStyle.fontSynthesis,
                fontWeight = paragraphStyle.fontWeight
            )
        } else null
        // Each segment gets one CustomTypefaceSpan. When no range qualifies, forEachStyleSegment
        // never calls the block, so a paragraph-level font alone adds no typeface span here.
        forEachStyleSegment(paragraphSpanStyle, spanRanges) { style, start, end ->
            applyTypefaceSpan(
                spannable,
                typefaceResolver,
                style,
                start,
                end
            )
        }
    }

    private fun applyTypefaceSpan(
        spannable: Spannable,
        typefaceResolver: TypefaceResolver,
        style: TextStyleSpec?,
        start: Int,
        end: Int
    ) {
        // Missing values fall back to the default family, normal style and FontSynthesis.All; a
        // null weight is passed to the resolver unchanged.
        val fontFamily = style?.fontFamily ?: FontFamily.Default
        val fontStyle = style?.fontStyle ?: FontStyle.Normal
        val fontSynthesis = style?.fontSynthesis ?: FontSynthesis.All
        setSpanAt(
            spannable,
            CustomTypefaceSpan(
                typefaceResolver(style?.fontWeight, fontFamily, fontStyle, fontSynthesis)
            ),
            start,
            end
        )
    }

    /**
     * Splits the text covered by spanRanges at every start and end point and calls block once per
     * non-empty segment, passing the base style merged with every range that intersects that
     * segment.
     */
    private fun forEachStyleSegment(
        paragraphStyle: TextStyleSpec?,
        spanRanges: List<AnnotatedRange>,
        block: (TextStyleSpec?, Int, Int) -> Unit
    ) {
        // With one range there is no splitting, and its whole extent gets the base merged with it;
        // with no ranges, block is never called.
        if (spanRanges.size <= 1) {
            if (spanRanges.isNotEmpty()) {
                val range = spanRanges[0]
                block(
                    paragraphStyle.mergeSpanStyle(range.item as TextStyleSpec),
                    range.start,
                    range.end
                )
            }
            return
        }
        val size = spanRanges.size
        // Starts fill the first half of the array and ends fill the second; after sorting, the
        // order depends on position only.
        val points = IntArray(2 * size) // span ranges 的开始/结束点
        for (i in 0 until size) {
            val aStart = spanRanges[i].start
            val aEnd = spanRanges[i].end
            points[i] = aStart
            points[i + size] = aEnd
        }
        points.sort()
        var segmentStart = points[0]
        // Example: ranges [0,5) and [3,8) give the sorted points 0,3,5,8 and the segments [0,3),
        // [3,5) and [5,8). Repeated points, such as two ranges that both start at 0, produce no
        // empty segment because equal neighbours are skipped.
        for (i in 0 until 2 * size) { // 每个segment选中的span region
            val segmentEnd = points[i]
            if (segmentEnd != segmentStart) {
                // Each segment's merge starts again from the paragraph style and applies matching
                // ranges in list order; zero-length ranges are never merged.
                var mergedStyle: TextStyleSpec? = paragraphStyle
                spanRanges.forEach { range ->
                    if (range.start != range.end &&
                        AnnotatedRangeUtils.intersect(
                            segmentStart,
                            segmentEnd,
                            range.start,
                            range.end
                        )
                    ) {
                        mergedStyle = mergedStyle.mergeSpanStyle(range.item as TextStyleSpec)
                    }
                }
                // A gap between ranges, with no paragraph style and no intersecting range, leaves
                // mergedStyle null, so that segment gets no span.
                mergedStyle?.let {
                    block(it, segmentStart, segmentEnd)
                }
                // This advances even when block was skipped, so segments never overlap and each
                // one starts where the previous one ended.
                segmentStart = segmentEnd
            }
        }
    }

    /**
     * A null base yields the span style itself; otherwise the receiver's merge decides which
     * values win.
     */
    private fun TextStyleSpec?.mergeSpanStyle(spanStyle: TextStyleSpec): TextStyleSpec {
        if (this == null) {
            return spanStyle
        }
        return this.merge(spanStyle)
    }

    /**
     * Letter spacing counts as set only for sp or em units.
     */
    private fun TextStyleSpec.isLetterSpacingSet(): Boolean {
        return letterSpacing.type == TextUnitType.Sp || letterSpacing.type == TextUnitType.Em
    }

    private fun TextStyleModel.needsParagraphStyle(): Boolean {
        return TextPaintApplier.hasFontAttributes(toStyleSpec()) || fontSynthesis != null
    }

    /**
     * Sp spacing becomes a pixel span through density, em spacing keeps its raw multiplier, and
     * other units give null.
     */
    private fun Long.createLetterSpacingSpan(density: Density): MetricAffectingSpan? {
        return when (type) {
            TextUnitType.Sp -> LetterSpacingPxSpan(density.toPx(this))
            TextUnitType.Em -> LetterSpacingEmSpan(value)
            else -> null
        }
    }

    /**
    * Calculate the size in pixels from [fontSize] and [fontScale].
    *
    * Returns [Float.NaN] when the unit type is neither sp nor em.
    */
    private fun getFontSize(
        fontSize: Long,
        fontScale: Float,
        density: Density
    ): Float {
        // Em returns value times fontScale, e.g. 2em with fontScale 14 gives 28; units other than
        // sp and em give NaN, which callers read as "add no span".
        return when (fontSize.type) {
            // Above the isFontScaleLarge threshold, the sp value is divided by
            // density.toSp(fontScale).value and multiplied by fontScale instead of going through
            // density.toPx.
            TextUnitType.Sp -> if (isFontScaleLarge(density)) {
                fontSize.value / density.toSp(fontScale).value * fontScale
            } else {
                density.toPx(fontSize)
            }

            TextUnitType.Em -> fontSize.value * fontScale
            else -> Float.NaN
        }
    }

    /**
     * The check is strictly greater than 1.05, so a font scale of exactly 1.05 stays on the toPx
     * path.
     */
    private fun isFontScaleLarge(density: Density): Boolean {
        return density.fontScale > 1.05
    }
}
