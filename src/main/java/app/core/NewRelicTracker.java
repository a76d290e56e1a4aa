/*
 * Analytics tracker that reports to New Relic. The constructor starts the agent with the given
 * token at once. Events and screens are sent only while enabled is true, user identity and
 * attributes are set on sign-in or load, and all attributes are removed on sign-out. Event
 * attributes are copied, stripped of null values and turned into strings before recordCustomEvent,
 * and recordCustomEvent and setScreenName are overridable hooks around the agent calls.
 */
package app.core;

import android.util.Log;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import com.newrelic.agent.android.NewRelic;
import com.miririx.common.analytics.ScreenAnalyticsContext;
import com.miririx.common.models.User;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class NewRelicTracker extends BaseAnalyticsTracker {
    /**
     * Only trackEvent and trackScreen read this flag; the user attribute methods ignore it.
     */
    public boolean enabled;

    public NewRelicTracker(String newRelicToken, boolean enabled) {
        Intrinsics.checkNotNullParameter(newRelicToken, "newRelicToken");
        this.enabled = enabled;
        startAgent(newRelicToken);
    }

    public final void startAgent(String newRelicToken) {
        Intrinsics.checkNotNullParameter(newRelicToken, "newRelicToken");
        NewRelic.withApplicationToken(newRelicToken).start(AppContextProvider.getContext());
    }

    @Override
    public void flush() {
    }

    @Override
    public void onSignedOut() {
        // Any Throwable from the agent is swallowed, so sign-out never fails because of analytics.
        try {
            NewRelic.removeAllAttributes();
        } catch (Throwable unused) {
        }
    }

    @Override
    public void onSignedUp(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
    }

    @Override
    public void trackEvent(AnalyticEventName analyticEvent, Map map, ScreenAnalyticsContext context, TrackingContext extras) {
        Intrinsics.checkNotNullParameter(analyticEvent, "analyticEvent");
        if (this.enabled) {
            try {
                Map attributes;
                // toMutableMap copies the caller's map, so the later edits never touch it, and a
                // null map yields an empty HashMap.
                if (map == null || (attributes = MapsKt.toMutableMap(map)) == null) {
                    attributes = new HashMap<>();
                }
                removeNullValues(attributes);
                stringifyValues(attributes);
                recordCustomEvent(analyticEvent.getValue(), attributes);
            } catch (Exception e) {
                // Level 6 is Android's Log.ERROR; the failure is logged and not rethrown.
                DebugLog.logMessage(6, BaseAnalyticsTracker.getTAG(), "Failed to track newrelic event with exception:\n" + Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public void trackScreen(ScreenAnalyticsContext screenAnalyticsContext, TrackingContext extras) {
        Intrinsics.checkNotNullParameter(screenAnalyticsContext, "screenAnalyticsContext");
        if (this.enabled) {
            String nativeScreenName = screenAnalyticsContext.getScreen().getNativeScreenName();
            String assetType = screenAnalyticsContext.getAssetType();
            // Example: screen name Home with asset type Movie gives Home - Movie, and without an
            // asset type the bare name is used.
            if (assetType != null) {
                nativeScreenName = nativeScreenName + " - " + assetType;
            }
            setScreenName(nativeScreenName);
        }
    }

    @Override
    public void onUserLoaded(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // These attributes are set even when enabled is false, and nothing here catches exceptions
        // thrown by the agent.
        NewRelic.setUserId(String.valueOf(user.userId));
        NewRelic.setAttribute(TrackingEvent.EVENT_PARAM_USER_ID.getValue(), user.userId);
        NewRelic.setAttribute(TrackingEvent.EVENT_PARAM_USERNAME.getValue(), user.userName);
        NewRelic.setAttribute(TrackingEvent.EVENT_PARAM_EMAIL.getValue(), user.email);
        NewRelic.setAttribute(TrackingEvent.EVENT_PARAM_EFFECTIVE_LANG.getValue(), LocaleUtils.getCurrentLocale(AppContextProvider.getContext()).toString());
    }

    @Override
    public void onSignedIn(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        onUserLoaded(user);
    }

    public final void removeNullValues(Map map) {
        if (map != null) {
            // Removing through the iterator lets entries be dropped during the loop without a
            // ConcurrentModificationException.
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                if (((Map.Entry) it.next()).getValue() == null) {
                    it.remove();
                }
            }
        }
    }

    public void recordCustomEvent(String eventName, Map attributes) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        NewRelic.recordCustomEvent(eventName, attributes);
    }

    public void setScreenName(String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        NewRelic.setInteractionName(screenName);
    }

    public final void stringifyValues(Map map) {
        if (map != null) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object value = entry.getValue();
                if (value != null) {
                    // setValue is not a structural change, so the for-each loop can go on; a value
                    // of 5 becomes the string "5".
                    entry.setValue(value.toString());
                }
            }
        }
    }
}
