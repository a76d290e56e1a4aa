/*
 * Edge effect that keeps a running pull total alongside the platform EdgeEffect and releases
 * itself once that total passes a small pixel threshold. Every platform pull, absorb or release
 * call clears the total first, so accumulatePull only counts deltas fed since the last such call.
 */
package app.core;

import android.content.Context;
import android.widget.EdgeEffect;

public final class ThresholdEdgeEffect extends EdgeEffect {
    public float pullDistance;
    public final float releaseThreshold;

    public ThresholdEdgeEffect(Context context) {
        super(context);
        // The threshold is Dimens.dp(1) converted by toPx for this context and stays fixed for the
        // object's life.
        this.releaseThreshold = Density.a(context).toPx(Dimens.dp(1));
    }

    // Releases the effect once the accumulated pull exceeds the threshold.
    public final void accumulatePull(float deltaDistance) {
        this.pullDistance += deltaDistance;
        // Using the absolute value lets pulls in either direction trip it; e.g. with a 3 px
        // threshold, deltas +2 then +2 reach 4 and release, and so do -2 then -2.
        if (Math.abs(this.pullDistance) > this.releaseThreshold) {
            // onRelease also zeroes pullDistance, so after a release the next accumulation starts
            // from zero.
            onRelease();
        }
    }

    @Override
    public void onAbsorb(int velocity) {
        // Each override clears the running total before delegating, so a direct platform pull,
        // absorb or release never mixes with deltas accumulated earlier.
        this.pullDistance = 0.0f;
        super.onAbsorb(velocity);
    }

    @Override
    public void onPull(float deltaDistance, float displacement) {
        this.pullDistance = 0.0f;
        super.onPull(deltaDistance, displacement);
    }

    @Override
    public void onPull(float deltaDistance) {
        this.pullDistance = 0.0f;
        super.onPull(deltaDistance);
    }

    @Override
    public void onRelease() {
        this.pullDistance = 0.0f;
        super.onRelease();
    }
}
