/*
 * Paints an Android Drawable through the PainterBase contract. The constructor sizes the drawable
 * to its intrinsic width and height when it has both, and caches that size, or an unspecified size
 * when it lacks one. The alpha, color filter and layout direction hooks pass their values straight
 * to the drawable. Each onDraw stretches the drawable's bounds to the current draw size, so
 * painting at a new size needs no extra call.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.graphics.ColorFilter;

public final class DrawablePainter extends PainterBase {
    public final Drawable drawable;
    public long intrinsicSize;

    public DrawablePainter(Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        this.drawable = drawable;
        // Drawable reports -1 for a missing intrinsic dimension, so the bounds are set only when
        // both are known; otherwise they stay as the drawable had them until onDraw sets them.
        if (hasIntrinsicSize(drawable)) {
            drawable.setBounds(
                    0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()
            );
        }
        this.intrinsicSize = intrinsicSizeOf(drawable);
    }

    @Override
    public boolean applyAlpha(float alpha) {
        // Alpha is scaled from 0..1 to 0..255 and clamped, so out-of-range input stays valid: 1.2
        // gives 306, which is clamped to 255, and a negative alpha gives 0.
        this.drawable.setAlpha(MathUtils2.coerceIn(MathUtils.roundToInt(alpha * 255), 0, 255));
        return true;
    }

    @Override
    public boolean applyColorFilter(ColorFilter colorFilter) {
        // A null filter clears any filter on the drawable. Otherwise the Compose filter is
        // converted to its Android form first.
        this.drawable.setColorFilter(colorFilter != null ? AndroidColorFilters.toAndroidColorFilter(colorFilter) : null);
        return true;
    }

    @Override
    public boolean applyLayoutDirection(LayoutDirection layoutDirection) {
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        Drawable drawable = this.drawable;
        // Starts at 1 for Rtl, and Ltr resets it to 0, matching Android's layout direction
        // constants. The result is whatever the drawable reports for the change.
        int i = 1;
        switch (layoutDirection) {
            case Ltr:
                i = 0;
                break;
            case Rtl:
                break;
            default:
                throw new NoWhenBranchException();
        }
        return drawable.setLayoutDirection(i);
    }

    @Override
    public long getIntrinsicSize() {
        return this.intrinsicSize;
    }

    @Override
    public void onDraw(DrawScopeModel scope) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        DrawCanvas nativeCanvas = scope.getDrawContext().getCanvas();
        // Bounds follow the draw size on every frame, rounded to whole pixels, so a 100.4 by 50.6
        // area gives bounds of 100 by 51.
        drawable.setBounds(
                0,
                0,
                MathUtils.roundToInt(Sizes.getWidth(scope.getSize())),
                MathUtils.roundToInt(Sizes.getHeight(scope.getSize()))
        );
        // The save and restore pair sits around the draw, and restore is in finally, so canvas
        // state is put back even when draw throws.
        try {
            nativeCanvas.save();
            drawable.draw(/* canvas = */ CanvasUtils.unwrapCanvas(nativeCanvas));
        } finally {
            nativeCanvas.restore();
        }
    }

    public final long intrinsicSizeOf(Drawable drawable) {
        if (hasIntrinsicSize(drawable)) {
            return IntSizes.toSize(IntSizes.of(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
        }
        return Sizes.Companion.getUnspecified();
    }

    public final boolean hasIntrinsicSize(Drawable drawable) {
        // Both dimensions must be zero or more. A drawable with width 10 and height -1 counts as
        // having no intrinsic size.
        return drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0;
    }
}
