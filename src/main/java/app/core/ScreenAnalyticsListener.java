/*
 * Callback that receives the analytics context of a screen.
 */
package app.core;

import com.miririx.common.analytics.ScreenAnalyticsContext;

public interface ScreenAnalyticsListener {
    void onAnalyticsContext(ScreenAnalyticsContext analyticsContext);
}
