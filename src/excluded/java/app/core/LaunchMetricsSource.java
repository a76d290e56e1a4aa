/*
 * Reports two metrics, keyed r_up and r_lc. r_up is milliseconds since boot from
 * SystemClock.uptimeMillis, which excludes deep sleep. r_lc is the launch count from the injected
 * counter, read again on each call.
 */
package app.core;

import android.os.SystemClock;

import java.util.Map;

public final class LaunchMetricsSource implements MetricsSource {
    public final LaunchCounter launchCounter;

    public LaunchMetricsSource(LaunchCounter launchCounter) {
        NullChecks.checkParameterNotNull(launchCounter, "launchCounter");
        this.launchCounter = launchCounter;
    }

    @Override // app.core.MetricsSource
    public Map getMetrics() {
        return MapHelpers.mapOf(Pairs.of("r_up", Long.valueOf(SystemClock.uptimeMillis())), Pairs.of("r_lc", this.launchCounter.getLaunchCount()));
    }
}
