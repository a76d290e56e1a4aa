/*
 * Interpolates a PointF linearly between stored start and end coordinates, and create builds an
 * instance only when both the tag and the interpolator are non-null.
 */
package app.core;

import android.graphics.PointF;

public class PointFTween extends Tween {
    public float startY;
    public float startX;
    public float endY;
    public float endX;

    /**
     * Example: fraction 0.25, start 10, end 30 gives 10 + 0.25 * 20 = 15; fractions outside 0 to 1
     * extrapolate past the ends.
     */
    public static float lerp(float fraction, float start, float end) {
        return start + (fraction * (end - start));
    }

    public PointFTween(Object value, TweenInterpolator interpolator) {
        super(value, interpolator);
    }

    public static PointFTween create(Object tag, TweenInterpolator interpolator, float startX, float startY, float endX, float endY) {
        if (tag == null || interpolator == null) {
            return null;
        }
        PointFTween tween = new PointFTween(tag, interpolator);
        tween.startX = startX;
        tween.startY = startY;
        tween.endX = endX;
        tween.endY = endY;
        return tween;
    }

    @Override
    public void interpolate(PointF value, float pct) {
        // Writes into the caller's PointF instead of returning a new one, applying the same pct to
        // x and y.
        value.x = lerp(pct, this.startX, this.endX);
        value.y = lerp(pct, this.startY, this.endY);
    }
}
