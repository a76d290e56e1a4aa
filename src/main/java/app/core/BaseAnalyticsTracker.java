/*
 * Base analytics tracker that turns user lifecycle events into subclass hooks before logging them.
 * trackEvent copies the caller's properties into a fresh mutable map and calls the hook that
 * matches the event. It then forwards the event and those properties to the four-argument
 * trackEvent overload. A user-loaded event only runs onUserLoaded and is not forwarded.
 */
package app.core;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.miririx.common.analytics.ScreenAnalyticsContext;
import com.miririx.common.models.User;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseAnalyticsTracker implements AnalyticsTracker {
    public static final Companion companion = new Companion(null);
    public static final String TAG;
    public EventTracker store = new EventTracker();

    static {
        // TAG is the class's simple name, computed once when the class loads.
        String simpleName = BaseAnalyticsTracker.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
        TAG = simpleName;
    }

    public abstract void onSignedIn(User user);

    public abstract void onSignedOut();

    public abstract void onSignedUp(User user);

    public abstract void onUserLoaded(User user);

    @Override
    public void trackEvent(AnalyticEventName analyticEvent, User user, Map map, ScreenAnalyticsContext screenAnalyticsContext, TrackingContext trackingContext) {
        Intrinsics.checkNotNullParameter(analyticEvent, "analyticEvent");
        Intrinsics.checkNotNullParameter(user, "user");
        Map properties;
        // A null map gives an empty HashMap; otherwise a copy is made, so the caller's map is not
        // changed here.
        if (map == null || (properties = MapsKt.toMutableMap(map)) == null) {
            properties = new HashMap<>();
        }
        // Events are compared by identity against the TrackingEvent constants.
        if (analyticEvent == TrackingEvent.EVENT_ACTION_USER_SIGNED_UP) {
            onSignedUp(user);
        } else if (analyticEvent == TrackingEvent.EVENT_ACTION_USER_SIGNED_IN) {
            onSignedIn(user);
        } else {
            if (analyticEvent == TrackingEvent.EVENT_ACTION_USER_LOADED) {
                onUserLoaded(user);
                return;
            }
            if (analyticEvent == TrackingEvent.EVENT_ACTION_USER_SIGNED_OUT) {
                onSignedOut();
            }
        }
        // Reached by sign-up, sign-in, sign-out and any unmatched event.
        trackEvent(analyticEvent, properties, screenAnalyticsContext, trackingContext);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTAG() {
            return BaseAnalyticsTracker.getTAG();
        }

        public Companion() {
        }
    }

    public static final String getTAG() {
        return TAG;
    }
}
