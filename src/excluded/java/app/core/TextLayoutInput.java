/*
 * Bundles every input of a text layout pass into one value: text, style, placeholders, line limit,
 * wrapping, overflow, density, direction, font resolver and packed constraints. equals and
 * hashCode cover all of these but leave out typefaceCache, the one mutable field, so two inputs
 * that differ only in their cache are equal. The constructors chain down to the eleven-argument
 * one, which stores every value as given.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class TextLayoutInput {
    /**
     * Constraints packed into a long, so equals, hashCode and toString go through Constraints
     * helpers rather than plain long handling.
     */
    public final long constraints;
    public final Density2 density;
    public final FontFamily2.Resolver fontFamilyResolver;
    public final LayoutDirection layoutDirection;
    public final int maxLines;
    /**
     * Overflow kept as a packed int and likewise handled through TextOverflow helpers.
     */
    public final int overflow;
    public final List placeholders;
    public final boolean softWrap;
    public final TextStyleModel style;
    public final BadgeStyle text;
    /**
     * Mutable and left out of equals, hashCode and toString; the ten-argument constructor sets it
     * to null.
     */
    public TypefaceCache typefaceCache;

    public TextLayoutInput(BadgeStyle badgeStyle, TextStyleModel textStyleModel, List list, int i, boolean z, int i2, Density2 density2, LayoutDirection layoutDirection, TypefaceCache typefaceCache, FontFamily2.Resolver resolver, long j) {
        this.text = badgeStyle;
        this.style = textStyleModel;
        this.placeholders = list;
        this.maxLines = i;
        this.softWrap = z;
        this.overflow = i2;
        this.density = density2;
        this.layoutDirection = layoutDirection;
        this.fontFamilyResolver = resolver;
        this.constraints = j;
        this.typefaceCache = typefaceCache;
    }

    /**
     * Only forwards to the ten-argument constructor; the marker argument is ignored.
     */
    public TextLayoutInput(BadgeStyle badgeStyle, TextStyleModel textStyleModel, List list, int i, boolean z, int i2, Density2 density2, LayoutDirection layoutDirection, FontFamily2.Resolver resolver, long j, DefaultConstructorMarker defaultConstructorMarker) {
        this(badgeStyle, textStyleModel, list, i, z, i2, density2, layoutDirection, resolver, j);
    }

    public TextLayoutInput(BadgeStyle badgeStyle, TextStyleModel textStyleModel, List list, int i, boolean z, int i2, Density2 density2, LayoutDirection layoutDirection, FontFamily2.Resolver resolver, long j) {
        this(badgeStyle, textStyleModel, list, i, z, i2, density2, layoutDirection, null, resolver, j);
    }

    public final long getConstraints() {
        return this.constraints;
    }

    public final Density2 getDensity() {
        return this.density;
    }

    public final FontFamily2.Resolver getFontFamilyResolver() {
        return this.fontFamilyResolver;
    }

    public final LayoutDirection getLayoutDirection() {
        return this.layoutDirection;
    }

    public final int getMaxLines() {
        return this.maxLines;
    }

    public final int getOverflow() {
        return this.overflow;
    }

    public final List getPlaceholders() {
        return this.placeholders;
    }

    public final boolean isSoftWrap() {
        return this.softWrap;
    }

    public final TextStyleModel getStyle() {
        return this.style;
    }

    public final BadgeStyle getText() {
        return this.text;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextLayoutInput)) {
            return false;
        }
        TextLayoutInput textLayoutInput = (TextLayoutInput) other;
        // Object fields are compared with null-tolerant Intrinsics.areEqual, layoutDirection by
        // identity, and the packed overflow and constraints through TextOverflow.g and
        // Constraints.f, in the same field order that hashCode uses.
        return Intrinsics.areEqual(this.text, textLayoutInput.text) && Intrinsics.areEqual(this.style, textLayoutInput.style) && Intrinsics.areEqual(this.placeholders, textLayoutInput.placeholders) && this.maxLines == textLayoutInput.maxLines && this.softWrap == textLayoutInput.softWrap && TextOverflow.g(this.overflow, textLayoutInput.overflow) && Intrinsics.areEqual(this.density, textLayoutInput.density) && this.layoutDirection == textLayoutInput.layoutDirection && Intrinsics.areEqual(this.fontFamilyResolver, textLayoutInput.fontFamilyResolver) && Constraints.f(this.constraints, textLayoutInput.constraints);
    }

    public int hashCode() {
        // Folds the same fields as equals with a multiplier of 31, in the same order; the packed
        // overflow and constraints are hashed through TextOverflow.h and Constraints.o. Unlike
        // equals, each object field is dereferenced directly.
        return (((((((((((((((((this.text.hashCode() * 31) + this.style.hashCode()) * 31) + this.placeholders.hashCode()) * 31) + this.maxLines) * 31) + Boolean.hashCode(this.softWrap)) * 31) + TextOverflow.h(this.overflow)) * 31) + this.density.hashCode()) * 31) + this.layoutDirection.hashCode()) * 31) + this.fontFamilyResolver.hashCode()) * 31) + Constraints.o(this.constraints);
    }

    public String toString() {
        // The text is cast to Object so concatenation prints it as a whole, with null shown as
        // "null"; overflow and constraints are rendered through TextOverflow.i and Constraints.p.
        return "TextLayoutInput(text=" + ((Object) this.text) + ", style=" + this.style + ", placeholders=" + this.placeholders + ", maxLines=" + this.maxLines + ", softWrap=" + this.softWrap + ", overflow=" + TextOverflow.i(this.overflow) + ", density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", fontFamilyResolver=" + this.fontFamilyResolver + ", constraints=" + Constraints.p(this.constraints) + ')';
    }
}
