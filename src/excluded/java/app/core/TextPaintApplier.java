/*
 * Copies a text style onto a native text paint and returns the part of the style the paint could
 * not hold. applyTextStyle sets size, typeface, locales, features, transform, colour and drawing
 * attributes, then letter spacing. It passes letter spacing, background and baseline shift to
 * createStyleDelta, which yields a reduced style or null. applyTextOptions separately sets
 * subpixel and hinting flags from a hinting style.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Typeface;

public abstract class TextPaintApplier {
        public static final TextStyleSpec applyTextStyle(NativeTextPaint paint, TextStyleSpec style, TypefaceResolver typefaceResolver, Density2 density, boolean applyTextScale) {
            long localTextUnit;
            localTextUnit = TextUnit.getType(style.getFontSize());
            TextUnitType.Companion companion = TextUnitType.Companion;
            // Sp sizes are converted to pixels through the density, while em sizes scale the size
            // already on the paint, so a 20px paint with a 1.5em style ends at 30px. Any other
            // unit leaves the size unchanged.
            if (TextUnitType.same(localTextUnit, companion.getSp())) {
                paint.setTextSize(density.toPx(style.getFontSize()));
            } else if (TextUnitType.same(localTextUnit, companion.getEm())) {
                paint.setTextSize(paint.getTextSize() * TextUnit.getValue(style.getFontSize()));
            }

            // A typeface is resolved only when family, style or weight is set. A missing weight or
            // style defaults to normal, and missing synthesis defaults to all.
            if (hasTypefaceParams(style)) {
                FontFamily2 fontFamily = style.getFontFamily();
                FontWeight fontWeight = style.getFontWeight();
                if (fontWeight == null) {
                    fontWeight = FontWeight.Companion.getNormal();
                }

                FontStyle fontStyle = style.getFontStyle();
                FontStyle fontStyle2 = FontStyle.box(fontStyle != null ? fontStyle.unbox() : FontStyle.Companion.getNormal());
                FontSynthesis fontSynthesis = style.getFontSynthesis();
                paint.setTypeface((Typeface) typefaceResolver.invoke(fontFamily, fontWeight, fontStyle2, FontSynthesis.box(fontSynthesis != null ? fontSynthesis.unbox() : FontSynthesis.Companion.getAll())));
            }

            // Locales are applied only when they differ from the current list, and font features
            // only when non-empty.
            if (style.getLocaleList() != null && !Intrinsics.areEqual(style.getLocaleList(), LocaleList.Companion.getCurrent())) {
                LocaleListHelperMethods.INSTANCE.setTextLocales(paint, style.getLocaleList());
            }

            if (style.getFontFeatureSettings() != null && !Intrinsics.areEqual(style.getFontFeatureSettings(), "")) {
                paint.setFontFeatureSettings(style.getFontFeatureSettings());
            }

            if (style.getTextGeometricTransform() != null && !Intrinsics.areEqual(style.getTextGeometricTransform(), TextGeometricTransform.Companion.getNone())) {
                // The transform compounds with the paint's existing values: scale multiplies and
                // skew adds.
                paint.setTextScaleX(paint.getTextScaleX() * style.getTextGeometricTransform().getScaleX());
                paint.setTextSkewX(paint.getTextSkewX() + style.getTextGeometricTransform().getSkewX());
            }

            paint.setColor(style.getColor());
            paint.setBrush(style.getBrush(), Size.Companion.getUnspecified(), style.getAlpha());
            paint.setShadow(style.getShadow());
            paint.setTextDecoration(style.getTextDecoration());
            paint.setDrawStyle(style.getDrawStyle());

            // Sp spacing is converted to pixels and divided by the effective text width, giving
            // the em fraction the paint expects: 2px spacing on 20px text with scale 1 sets 0.1. A
            // zero effective size skips the division and leaves spacing untouched; em spacing is
            // set directly.
            if (TextUnitType.same(TextUnit.getType(style.getLetterSpacing()), companion.getSp()) && TextUnit.getValue(style.getLetterSpacing()) != 0.0F) {
                float textSize = paint.getTextSize() * paint.getTextScaleX();
                float targetSpacingInPx = density.toPx(style.getLetterSpacing());
                if (textSize != 0.0f) {
                    paint.setLetterSpacing(targetSpacingInPx / textSize);
                }
            } else if (TextUnitType.same(TextUnit.getType(style.getLetterSpacing()), companion.getEm())) {
                paint.setLetterSpacing(TextUnit.getValue(style.getLetterSpacing()));
            }

            // The paint already holds the letter spacing; the delta repeats it only when
            // applyTextScale is set.
            return createStyleDelta(style.getLetterSpacing(), applyTextScale, style.getBackground(), style.getBaselineShift());
        }

        /**
         * The result is never zero: zero becomes the smallest positive float, and because -0.0F ==
         * 0.0F in Java, negative zero is replaced too. Every other value passes through unchanged.
         */
        public static final float ensureNonZero(float f) {
            return f == 0.0F ? Float.MIN_VALUE : f;
        }

        // Collects the parts of the style that the paint itself cannot carry.
        public static final TextStyleSpec createStyleDelta(long l, boolean applyTextScale, long background, BaselineShift baselineShift) {
            long l2;
            boolean letterSpacingChanged;
            boolean backgroundChanged;
            boolean baselineShiftChanged = false;
            TextUnitType.Companion companion = TextUnitType.Companion;
            long localTextUnit = TextUnit.getType(l);
            // Letter spacing stays in the delta only for a nonzero sp value with applyTextScale
            // set; em or zero spacing is left entirely to the paint.
            if (applyTextScale && TextUnitType.same(localTextUnit, companion.getSp()) && TextUnit.getValue(l) != 0.0F) {
                letterSpacingChanged = true;
            } else {
                letterSpacingChanged = false;
            }

            ColorPalette.Companion companion1 = ColorPalette.Companion;
            // Unspecified and transparent backgrounds both count as no background.
            if (!ColorPalette.same(background, companion1.getUnspecified()) && !ColorPalette.same(background, companion1.getTransparent())) {
               backgroundChanged = true;
            } else {
               backgroundChanged = false;
            }

            if (baselineShift != null) {
                float none = BaselineShift.Companion.getNone();
                if (!BaselineShift.same(baselineShift.unbox(), none)) {
                    baselineShiftChanged = true;
                }
            }

            // Null means the paint alone carries the style. Otherwise each unchanged part is reset
            // to unspecified or null, so only the parts that differ remain.
            if (!letterSpacingChanged && !backgroundChanged && !baselineShiftChanged) {
                return null;
            } else {
                if (letterSpacingChanged) {
                    l2 = l;
                } else {
                    l2 = TextUnit.Companion.getUnspecified();
                }

                if (!backgroundChanged) {
                    background = companion1.getUnspecified();
                }

                if (!baselineShiftChanged) {
                    baselineShift = null;
                }

                return new TextStyleSpec( 0L, 0L, null,
                        null, null, null,
                        null, l2, baselineShift,
                        null, null, background,
                        null, null, null,
                        null, 63103, null);
            }
        }


        /**
         * Font synthesis is not checked, so a style that sets only synthesis keeps the paint's
         * typeface.
         */
        public static final boolean hasTypefaceParams(TextStyleSpec style) {
            return style.getFontFamily() != null || style.getFontStyle() != null || style.getFontWeight() != null;
        }

        public static final void applyTextOptions(NativeTextPaint paint,
                                                  TextHintingStyle hintingStyle) {
            if (hintingStyle == null) {
                hintingStyle = TextHintingStyle.Companion.getDefault();
            }
            // 128 is Paint.SUBPIXEL_TEXT_FLAG
            int flags = 0;
            if (hintingStyle.getSubpixelTextPositioning()) {
                flags = paint.getFlags() | 128;
            } else {
                // Masking with -129 clears bit 128 and keeps every other flag.
                flags = paint.getFlags() & -129;
            }
            paint.setFlags(flags);
            int linearity = hintingStyle.getLinearity();
            // 64 is Paint.LINEAR_TEXT_FLAG
            int mask = 64;
            TextHintingStyle.Linearity.Companion companion = TextHintingStyle.Linearity.Companion;
            // Linear sets bit 64 and hinting 0, font hinting sets hinting 1, and none sets hinting
            // 0. Outside the linear branch, bit 64 is left as it was, and an unrecognised
            // linearity changes no hinting.
            if (TextHintingStyle.Linearity.same(linearity, companion.getLinear())) {
                paint.setFlags(paint.getFlags() | mask);
                paint.setHinting(0);
            } else if (TextHintingStyle.Linearity.same(linearity, companion.getFontHinting())) {
                paint.getFlags();
                paint.setHinting(1);
            } else if (TextHintingStyle.Linearity.same(linearity, companion.getNone())) {
                paint.getFlags();
                paint.setHinting(0);
            } else {
                paint.getFlags();
            }
        }
}
