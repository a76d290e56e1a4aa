package app.core;

import android.util.Log;

import com.newrelic.agent.android.NewRelic;
import com.miririx.common.analytics.ScreenAnalyticsContext;
import com.miririx.common.models.User;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class NewRelicTracker extends BaseAnalyticsTracker {
    public boolean enabled;

    public NewRelicTracker(String newRelicToken, boolean enabled) {
        ParamChecks.notNull(newRelicToken, "newRelicToken");
        this.enabled = enabled;
        startAgent(newRelicToken);
    }

    public final void startAgent(String newRelicToken) {
        ParamChecks.notNull(newRelicToken, "newRelicToken");
        new NewRelicStarter().start(newRelicToken);
    }

    @Override
    public void flush() {
    }

    @Override
    public void onSignedOut() {
        try {
            NewRelic.removeAllAttributes();
        } catch (Throwable unused) {
        }
    }

    @Override
    public void onSignedUp(User user) {
        ParamChecks.notNull(user, "user");
    }

    @Override
    public void trackEvent(AnalyticsEvent analyticEvent, Map map, ScreenAnalyticsContext context, EventExtras extras) {
        ParamChecks.notNull(analyticEvent, "analyticEvent");
        if (this.enabled) {
            try {
                Map attributes;
                if (map == null || (attributes = MapCopies.mutableCopy(map)) == null) {
                    attributes = new HashMap<>();
                }
                removeNullValues(attributes);
                stringifyValues(attributes);
                recordCustomEvent(analyticEvent.getValue(), attributes);
            } catch (Exception e) {
                LogWriter.write(6, BaseAnalyticsTracker.Companion.getTag(), "Failed to track newrelic event with exception:\n" + Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public void trackScreen(ScreenAnalyticsContext screenAnalyticsContext, EventExtras extras) {
        ParamChecks.notNull(screenAnalyticsContext, "screenAnalyticsContext");
        if (this.enabled) {
            String nativeScreenName = screenAnalyticsContext.getScreen().getNativeScreenName();
            String assetType = screenAnalyticsContext.getAssetType();
            if (assetType != null) {
                nativeScreenName = nativeScreenName + " - " + assetType;
            }
            setScreenName(nativeScreenName);
        }
    }

    @Override
    public void onUserLoaded(User user) {
        ParamChecks.notNull(user, "user");
        NewRelic.setUserId(String.valueOf(user.userId));
        NewRelic.setAttribute(TrackingEvent.EVENT_PARAM_USER_ID.getValue(), user.userId);
        NewRelic.setAttribute(TrackingEvent.EVENT_PARAM_USERNAME.getValue(), user.userName);
        NewRelic.setAttribute(TrackingEvent.EVENT_PARAM_EMAIL.getValue(), user.email);
        NewRelic.setAttribute(TrackingEvent.EVENT_PARAM_EFFECTIVE_LANG.getValue(), LocaleUtils.getCurrentLocale(AppContextProvider.getContext()).toString());
    }

    @Override
    public void onSignedIn(User user) {
        ParamChecks.notNull(user, "user");
        onUserLoaded(user);
    }

    public final void removeNullValues(Map map) {
        if (map != null) {
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                if (((Map.Entry) it.next()).getValue() == null) {
                    it.remove();
                }
            }
        }
    }

    public void recordCustomEvent(String eventName, Map attributes) {
        ParamChecks.notNull(eventName, "eventName");
        NewRelic.recordCustomEvent(eventName, attributes);
    }

    public void setScreenName(String screenName) {
        ParamChecks.notNull(screenName, "screenName");
        NewRelic.setInteractionName(screenName);
    }

    public final void stringifyValues(Map map) {
        if (map != null) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object value = entry.getValue();
                if (value != null) {
                    entry.setValue(value.toString());
                }
            }
        }
    }
}
