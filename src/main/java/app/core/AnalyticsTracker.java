/*
 * The contract the analytics manager fans out to: two event forms, one with a User and one
 * without, a screen form and a flush. Params arrive as a raw Map, so implementers see untyped keys
 * and values.
 */
package app.core;

import com.miririx.common.analytics.ScreenAnalyticsContext;
import com.miririx.common.models.User;

import java.util.Map;

/**
 * One analytics service the app reports to (New Relic, HighTouch). AnalyticsManager hands each
 * event and screen view to every tracker it is given, with the app's source info.
 */
public interface AnalyticsTracker {

    /**
     * An event that may change the user's state with the service (signed up, in, out, loaded).
     */
    void trackEvent(AnalyticEventName event, User user, Map params, ScreenAnalyticsContext context, TrackingContext source);

    void trackEvent(AnalyticEventName event, Map params, ScreenAnalyticsContext context, TrackingContext source);

    void trackScreen(ScreenAnalyticsContext context, TrackingContext source);

    /**
     * Sends what the service still holds.
     */
    void flush();
}
