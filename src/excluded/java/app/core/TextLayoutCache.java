/*
 * Measures text line heights for one layout direction, resolved style, density and font resolver,
 * and turns a line count into height constraints. The one-line height and the height added by each
 * extra line are measured lazily, on the first heightForLines call, by laying out one-line and
 * two-line sample paragraphs. The companion's obtain reuses a caller's instance or a single static
 * shared instance when all inputs match, and otherwise builds a new one and makes it the shared
 * instance.
 */
package app.core;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class TextLayoutCache {
    /**
     * Holds only the most recently created instance. Each miss in obtain replaces it.
     */
    public static TextLayoutCache sharedInstance;
    public static final Companion Companion = new Companion(null);
    public final Density2 density;
    public final FontFamily2.Resolver fontResolver;
    public final TextStyleModel textStyle;
    public final TextStyleModel mergedStyle;
    public final LayoutDirection layoutDirection;
    public float lineHeightDelta;
    public float singleLineHeight;
    public static final int STABILITY = 8;

    public TextLayoutCache(LayoutDirection direction, TextStyleModel style, Density2 density, FontFamily2.Resolver fonts) {
        this.layoutDirection = direction;
        this.textStyle = style;
        this.density = density;
        this.fontResolver = fonts;
        this.mergedStyle = TextStyles.resolveDefaults(style, this.layoutDirection);
        // NaN marks the heights as not yet measured. heightForLines fills in both together.
        this.lineHeightDelta = Float.NaN;
        this.singleLineHeight = Float.NaN;
    }

    public static final TextLayoutCache getShared() {
        return sharedInstance;
    }

    public static final void setShared(TextLayoutCache cache) {
        sharedInstance = cache;
    }

    public final Density2 getDensity2() {
        return this.density;
    }

    public final FontFamily2.Resolver getFontResolver() {
        return this.fontResolver;
    }

    public final long heightForLines(long constraints, int lines) {
        float singleHeight = this.singleLineHeight;
        float lineDelta = this.lineHeightDelta;
        // Measuring happens only while either value is NaN, so later calls reuse the stored
        // heights. The gap between the two-line and one-line heights gives the height of each
        // extra line.
        if (Float.isNaN(singleHeight) || Float.isNaN(lineDelta)) {
            TextStyleModel style = this.mergedStyle;
            long base = ConstraintsFactory.createDefault(0, 0, 0, 0, 15, null);
            Density2 density = this.density;
            FontFamily2.Resolver fontResolver = this.fontResolver;
            OverflowMode.Companion defaults = OverflowMode.Companion;

            singleHeight = Paragraphs.create(SampleTexts.getSingleLineText(), style, base, density, fontResolver, null, null, 1, defaults.getDefault(), 96, null).getHeight();
            float doubleHeight = Paragraphs.create(SampleTexts.getTwoLineText(), this.mergedStyle, ConstraintsFactory.createDefault(0, 0, 0, 0, 15, null), this.density, this.fontResolver, null, null, 2, defaults.getDefault(), 96, null).getHeight();
            float deltaLocal = doubleHeight - singleHeight;
            this.singleLineHeight = singleHeight;
            this.lineHeightDelta = deltaLocal;
            lineDelta = deltaLocal;
        }
        // For one line the minimum height is left at the incoming minimum. For other counts it is
        // the one-line height plus the delta times the extra lines, rounded and clamped to 0
        // through maxHeight. With a one-line height of 20, a delta of 18 and 3 lines, this gives
        // 56, or 50 if maxHeight is 50. Zero lines gives 2.
        int minimumHeight = lines != 1
                ? MathUtils2.coerceAtMost(MathUtils2.coerceAtLeast(Math.round(singleHeight + lineDelta * (lines - 1)), 0), ConstraintValues.getMaxHeight(constraints))
                : ConstraintValues.getMinHeight(constraints);
        int maxHeight = ConstraintValues.getMaxHeight(constraints);
        // The width bounds and maxHeight pass through unchanged. Only the minimum height is
        // replaced.
        return ConstraintsFactory.create(ConstraintValues.getMinWidth(constraints), ConstraintValues.getMaxWidth(constraints), minimumHeight, maxHeight);
    }

    public final LayoutDirection getLayoutDirection() {
        return this.layoutDirection;
    }

    public final TextStyleModel getTextStyle() {
        return this.textStyle;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final TextLayoutCache obtain(TextLayoutCache existing, LayoutDirection direction, TextStyleModel style, Density2 density, FontFamily2.Resolver fontResolver) {
            // A match needs the same direction, an equal resolved style, the same density value
            // and the very same resolver instance. The caller's instance is tried first, then the
            // shared one.
            if (existing != null && direction == existing.getLayoutDirection() && Intrinsics.areEqual(TextStyles.resolveDefaults(style, direction), existing.getTextStyle()) && density.getDensity() == existing.getDensity2().getDensity() && fontResolver == existing.getFontResolver()) {
                return existing;
            }
            TextLayoutCache shared = TextLayoutCache.getShared();
            if (shared != null && direction == shared.getLayoutDirection() && Intrinsics.areEqual(TextStyles.resolveDefaults(style, direction), shared.getTextStyle()) && density.getDensity() == shared.getDensity2().getDensity() && fontResolver == shared.getFontResolver()) {
                return shared;
            }
            // The density is rebuilt from its density and font scale values before the new
            // instance is published as shared.
            TextLayoutCache created = new TextLayoutCache(direction, TextStyles.resolveDefaults(style, direction), Densities.of(density.getDensity(), density.getFontScale()), fontResolver);
            TextLayoutCache.setShared(created);
            return created;
        }

        public Companion() {
        }
    }
}
