/*
 * Holds thirteen text styles, from h1 through overline. The masked constructor substitutes
 * defaults built from TypographyDefaults.getDefaultTextStyle for each argument whose mask bit is
 * set. It then delegates to the font-family constructor, which applies the given family to each
 * style through TypographyDefaults.withDefaultFontFamily. The plain constructor finally stores the
 * results. equals, hashCode and toString compare, combine and print all thirteen styles in
 * declaration order.
 */
package app.core;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class Typography {

    /**
     * Every style field is final and assigned only in the plain constructor, so a Typography never
     * changes after it is built.
     */
    public final TextStyleModel h1;
    public final TextStyleModel h2;
    public final TextStyleModel h3;
    public final TextStyleModel h4;
    public final TextStyleModel h5;
    public final TextStyleModel h6;
    public final TextStyleModel subtitle1;
    public final TextStyleModel subtitle2;
    public final TextStyleModel body1;
    public final TextStyleModel body2;
    public final TextStyleModel button;
    public final TextStyleModel caption;
    public final TextStyleModel overline;

    /**
     * Each bit of {@code mask} that is set replaces the matching argument with its default style.
     */
    public Typography(FontFamily2 defaultFontFamily, TextStyleModel h1, TextStyleModel h2, TextStyleModel h3, TextStyleModel h4, TextStyleModel h5, TextStyleModel h6, TextStyleModel subtitle1, TextStyleModel subtitle2, TextStyleModel body1, TextStyleModel body2, TextStyleModel button, TextStyleModel caption, TextStyleModel overline, int mask, DefaultConstructorMarker marker) {
        // Bit 1 picks FontFamily2's default family. Bits 2 through 8192, one per style in
        // parameter order from h1 to overline, each pick a copy of the default text style with its
        // own sp values and weight, and cleared bits keep the caller's argument. For example, mask
        // 2 | 512 replaces only h1 and body1. The h1 default is 96 sp, light weight, -1.5 sp and
        // 112 sp. The substituted styles then still pass through the font-family constructor, so
        // the chosen family is applied to defaults as well as to the caller's styles.
        this(
                (mask & 1) != 0 ? FontFamily2.Companion.getDefault() : defaultFontFamily,
                (mask & 2) != 0 ? TextStyleModel.copy$default(TypographyDefaults.getDefaultTextStyle(), 0L, TextUnits.sp(96), FontWeightModel.Companion.getLight(), null, null, null, null, TextUnits.sp(-1.5), null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(112), null, null, null, 0, 0, null, 16646009, null) : h1,
                (mask & 4) != 0 ? TextStyleModel.copy$default(TypographyDefaults.getDefaultTextStyle(), 0L, TextUnits.sp(60), FontWeightModel.Companion.getLight(), null, null, null, null, TextUnits.sp(-0.5), null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(72), null, null, null, 0, 0, null, 16646009, null) : h2,
                (mask & 8) != 0 ? TextStyleModel.copy$default(TypographyDefaults.getDefaultTextStyle(), 0L, TextUnits.sp(48), FontWeightModel.Companion.getNormal(), null, null, null, null, TextUnits.sp(0), null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(56), null, null, null, 0, 0, null, 16646009, null) : h3,
                (mask & 16) != 0 ? TextStyleModel.copy$default(TypographyDefaults.getDefaultTextStyle(), 0L, TextUnits.sp(34), FontWeightModel.Companion.getNormal(), null, null, null, null, TextUnits.sp(0.25), null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(36), null, null, null, 0, 0, null, 16646009, null) : h4,
                (mask & 32) != 0 ? TextStyleModel.copy$default(TypographyDefaults.getDefaultTextStyle(), 0L, TextUnits.sp(24), FontWeightModel.Companion.getNormal(), null, null, null, null, TextUnits.sp(0), null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(24), null, null, null, 0, 0, null, 16646009, null) : h5,
                (mask & 64) != 0 ? TextStyleModel.copy$default(TypographyDefaults.getDefaultTextStyle(), 0L, TextUnits.sp(20), FontWeightModel.Companion.getMedium(), null, null, null, null, TextUnits.sp(0.15), null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(24), null, null, null, 0, 0, null, 16646009, null) : h6,
                (mask & 128) != 0 ? TextStyleModel.copy$default(TypographyDefaults.getDefaultTextStyle(), 0L, TextUnits.sp(16), FontWeightModel.Companion.getNormal(), null, null, null, null, TextUnits.sp(0.15), null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(24), null, null, null, 0, 0, null, 16646009, null) : subtitle1,
                (mask & 256) != 0 ? TextStyleModel.copy$default(TypographyDefaults.getDefaultTextStyle(), 0L, TextUnits.sp(14), FontWeightModel.Companion.getMedium(), null, null, null, null, TextUnits.sp(0.1), null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(24), null, null, null, 0, 0, null, 16646009, null) : subtitle2,
                (mask & 512) != 0 ? TextStyleModel.copy$default(TypographyDefaults.getDefaultTextStyle(), 0L, TextUnits.sp(16), FontWeightModel.Companion.getNormal(), null, null, null, null, TextUnits.sp(0.5), null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(24), null, null, null, 0, 0, null, 16646009, null) : body1,
                (mask & 1024) != 0 ? TextStyleModel.copy$default(TypographyDefaults.getDefaultTextStyle(), 0L, TextUnits.sp(14), FontWeightModel.Companion.getNormal(), null, null, null, null, TextUnits.sp(0.25), null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(20), null, null, null, 0, 0, null, 16646009, null) : body2,
                (mask & 2048) != 0 ? TextStyleModel.copy$default(TypographyDefaults.getDefaultTextStyle(), 0L, TextUnits.sp(14), FontWeightModel.Companion.getMedium(), null, null, null, null, TextUnits.sp(1.25), null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(16), null, null, null, 0, 0, null, 16646009, null) : button,
                (mask & 4096) != 0 ? TextStyleModel.copy$default(TypographyDefaults.getDefaultTextStyle(), 0L, TextUnits.sp(12), FontWeightModel.Companion.getNormal(), null, null, null, null, TextUnits.sp(0.4), null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(16), null, null, null, 0, 0, null, 16646009, null) : caption,
                (mask & 8192) != 0 ? TextStyleModel.copy$default(TypographyDefaults.getDefaultTextStyle(), 0L, TextUnits.sp(10), FontWeightModel.Companion.getNormal(), null, null, null, null, TextUnits.sp(1.5), null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(16), null, null, null, 0, 0, null, 16646009, null) : overline
        );
    }

    /**
     * Applies defaultFontFamily to each of the thirteen styles and then delegates, so the family
     * itself is never stored as a field.
     */
    public Typography(FontFamily2 defaultFontFamily, TextStyleModel h1, TextStyleModel h2, TextStyleModel h3, TextStyleModel h4, TextStyleModel h5, TextStyleModel h6, TextStyleModel subtitle1, TextStyleModel subtitle2, TextStyleModel body1, TextStyleModel body2, TextStyleModel button, TextStyleModel caption, TextStyleModel overline) {
        // The wrapped styles are passed in the same h1-to-overline order that the plain
        // constructor expects. All thirteen share one type, so reordering them here would silently
        // put styles in the wrong fields.
        this(
                TypographyDefaults.withDefaultFontFamily(h1, defaultFontFamily),
                TypographyDefaults.withDefaultFontFamily(h2, defaultFontFamily),
                TypographyDefaults.withDefaultFontFamily(h3, defaultFontFamily),
                TypographyDefaults.withDefaultFontFamily(h4, defaultFontFamily),
                TypographyDefaults.withDefaultFontFamily(h5, defaultFontFamily),
                TypographyDefaults.withDefaultFontFamily(h6, defaultFontFamily),
                TypographyDefaults.withDefaultFontFamily(subtitle1, defaultFontFamily),
                TypographyDefaults.withDefaultFontFamily(subtitle2, defaultFontFamily),
                TypographyDefaults.withDefaultFontFamily(body1, defaultFontFamily),
                TypographyDefaults.withDefaultFontFamily(body2, defaultFontFamily),
                TypographyDefaults.withDefaultFontFamily(button, defaultFontFamily),
                TypographyDefaults.withDefaultFontFamily(caption, defaultFontFamily),
                TypographyDefaults.withDefaultFontFamily(overline, defaultFontFamily)
        );
    }

    /**
     * Stores the styles exactly as given, with no font family or defaults applied; callers who
     * want those must use the other constructors.
     */
    public Typography(TextStyleModel h1, TextStyleModel h2, TextStyleModel h3, TextStyleModel h4, TextStyleModel h5, TextStyleModel h6, TextStyleModel subtitle1, TextStyleModel subtitle2, TextStyleModel body1, TextStyleModel body2, TextStyleModel button, TextStyleModel caption, TextStyleModel overline) {
        this.h1 = h1;
        this.h2 = h2;
        this.h3 = h3;
        this.h4 = h4;
        this.h5 = h5;
        this.h6 = h6;
        this.subtitle1 = subtitle1;
        this.subtitle2 = subtitle2;
        this.body1 = body1;
        this.body2 = body2;
        this.button = button;
        this.caption = caption;
        this.overline = overline;
    }

    /**
     * Only h6, body1, body2 and button have getters; the other styles are read through their
     * public fields.
     */
    public final TextStyleModel getH6() {
        return this.h6;
    }

    public final TextStyleModel getBody1() {
        return this.body1;
    }

    public final TextStyleModel getBody2() {
        return this.body2;
    }

    public final TextStyleModel getButton() {
        return this.button;
    }

    public boolean equals(Object other) {
        // The identity check skips all thirteen comparisons when an instance is compared with
        // itself.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof Typography)) {
            return false;
        }
        TextStyleModel h1 = this.h1;
        Typography typography = (Typography) other;
        // Styles are compared pairwise in declaration order with Intrinsics.areEqual, which treats
        // two nulls as equal, and the method returns false at the first mismatch.
        if (!Intrinsics.areEqual(h1, typography.h1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.h2, typography.h2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.h3, typography.h3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.h4, typography.h4)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.h5, typography.h5)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.h6, typography.h6)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle1, typography.subtitle1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle2, typography.subtitle2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body1, typography.body1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body2, typography.body2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.button, typography.button)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caption, typography.caption)) {
            return false;
        }
        return Intrinsics.areEqual(this.overline, typography.overline);
    }

    public int hashCode() {
        // Combines the styles with a multiply-by-31 chain in declaration order. Each field's
        // hashCode is called directly, so every style must be non-null here.
        return (((((((((((((((((((((((this.h1.hashCode() * 31) + this.h2.hashCode()) * 31) + this.h3.hashCode()) * 31) + this.h4.hashCode()) * 31) + this.h5.hashCode()) * 31) + this.h6.hashCode()) * 31) + this.subtitle1.hashCode()) * 31) + this.subtitle2.hashCode()) * 31) + this.body1.hashCode()) * 31) + this.body2.hashCode()) * 31) + this.button.hashCode()) * 31) + this.caption.hashCode()) * 31) + this.overline.hashCode();
    }

    public String toString() {
        // Lists every style by name in declaration order, using each style's own toString.
        return "Typography(h1=" + this.h1 + ", h2=" + this.h2 + ", h3=" + this.h3 + ", h4=" + this.h4 + ", h5=" + this.h5 + ", h6=" + this.h6 + ", subtitle1=" + this.subtitle1 + ", subtitle2=" + this.subtitle2 + ", body1=" + this.body1 + ", body2=" + this.body2 + ", button=" + this.button + ", caption=" + this.caption + ", overline=" + this.overline + ")";
    }
}
