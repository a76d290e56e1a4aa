/*
 * Holds fixed drawing defaults and builds an overscroll factory from composition locals.
 * rememberIndicatorState reads the Android context, the screen density and an overscroll
 * configuration from the given scope. It returns null when no configuration is present, and
 * otherwise passes that configuration's color and padding on. getStrokeWidth simply delegates to
 * strokeWidthFor.
 */
package app.core;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ComposeDefaults {
    public static final long defaultColor;
    public static final EdgeEffectConfig defaultPadding;

    static {
        defaultColor = ColorValues.fromArgb(4284900966L);
        defaultPadding = androidx.compose.foundation.layout.e.g(0.0f, 0.0f, 3, (Object) null);
    }

    public static final float getStrokeWidth(int size) {
        return strokeWidthFor(size);
    }

    // Returns null when no overscroll configuration is provided.
    public static final OverscrollFactory rememberIndicatorState(ComposeScope scope) {
        Context context = (Context) scope.read(AndroidCompositionLocals_androidKt.g());
        ScreenDensity density = (ScreenDensity) scope.read(UiLocals.density());
        OverscrollConfig config = (OverscrollConfig) scope.read(OverscrollLocals.configuration());
        if (config == null) {
            return null;
        }
        return new EdgeEffectOverscrollFactory(context, density, config.getColor(), config.getPadding(), null);
    }

    /**
     * The large size mode gives a stroke width of 4.0, and every other size gives 1.0.
     */
    public static final float strokeWidthFor(int size) {
        return SizeMode.matches(size, SizeMode.Companion.getLarge()) ? 4.0f : 1.0f;
    }
}
