/*
 * Sends analytics events, screen views and user identity to an analytics client, and enriches
 * every payload the same way. trackEvent and trackScreen first run the caller's properties through
 * buildPageParams, which nests page details under one key. Next, addUserParams nests the signed-in
 * user under another key. Finally, replaceNullValues runs before a Properties copy goes to the
 * client. The sign-in callbacks set and clear currentUser, which decides whether the user block is
 * added. The client and the page language are both created lazily on first use and then reused.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.Log;

import com.segment.analytics.Analytics;
import com.segment.analytics.Options;
import com.segment.analytics.Properties;
import com.segment.analytics.Traits;

import com.miririx.common.analytics.ScreenAnalyticsContext;
import com.miririx.common.models.User;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class HighTouchAnalytics extends BaseAnalyticsTracker {
    public static final Companion Companion = new Companion(null);
    public static final String LOG_TAG = HighTouchAnalytics.class.getSimpleName();
    /**
     * Set by onUserLoaded and cleared by onSignedOut; while it is null, addUserParams adds no user
     * block.
     */
    public User currentUser;
    public final LocaleProvider localeProvider;
    public final Lazy tracker;
    /**
     * Computed from the locale once, on first read, so later locale changes do not reach the page
     * language of events.
     */
    public final Lazy pageLanguage;

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    public HighTouchAnalytics(Context context, String highTouchToken, LocaleProvider localeProvider) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(highTouchToken, "highTouchToken");
        Intrinsics.checkNotNullParameter(localeProvider, "localeProvider");
        this.localeProvider = localeProvider;
        HighTouchAnalytics analytics = this;
        // Neither lazy value runs here. The client is built through the overridable createTracker
        // on the first getTracker call, and context and token are held until then.
        this.tracker = LazyKt.lazy(() -> initTracker(analytics, context, highTouchToken));
        this.pageLanguage = LazyKt.lazy(() -> initPageLanguage(analytics));
    }

    public static final Analytics initTracker(HighTouchAnalytics analytics, Context context, String highTouchToken) {
        return analytics.createTracker(context, highTouchToken);
    }

    public static final String initPageLanguage(HighTouchAnalytics analytics) {
        String language = analytics.localeProvider.getLocale().toString();
        Intrinsics.checkNotNullExpressionValue(language, "toString(...)");
        return language;
    }

    public final Map addUserParams(Map map) {
        // Copies the input so the caller's map is not changed; a null input starts an empty map.
        Map mutableMap = map != null ? MapsKt.toMutableMap(map) : new LinkedHashMap();
        if (this.currentUser != null) {
            // User fields go into one nested map under the user key: account language, an
            // always-true active flag, account id, and contributor or consumer status from the app
            // context.
            mutableMap.put(TrackingEvent.EVENT_PARAM_USER.getValue(), MapsKt.mapOf(TuplesKt.to(TrackingEvent.EVENT_PARAM_ACCOUNT_LANGUAGE.getValue(), this.currentUser != null ? this.currentUser.language : null), TuplesKt.to(TrackingEvent.EVENT_PARAM_IS_ACTIVE.getValue(), Boolean.TRUE), TuplesKt.to(TrackingEvent.EVENT_PARAM_ID.getValue(), this.currentUser != null ? Long.valueOf(this.currentUser.accountId) : null), TuplesKt.to(TrackingEvent.EVENT_PARAM_STATUS.getValue(), AppContextProvider.isContributor() ? "contributor" : "consumer")));
        }
        return mutableMap;
    }

    public final Map buildPageParams(Map map, ScreenAnalyticsContext screenAnalyticsContext, TrackingContext trackingContext) {
        // Works on a copy of the input, or on a new map when the input is null.
        if (map == null) {
            map = new HashMap();
        } else {
            map = MapsKt.toMutableMap(map);
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put(TrackingEvent.EVENT_PARAM_PAGE_LANGUAGE.getValue(), getPageLanguage());
        // Falls back to the mixed-media value when there is no screen context or it has no asset
        // type.
        linkedHashMap.put(TrackingEvent.EVENT_PARAM_MEDIA_TYPE.getValue(), (screenAnalyticsContext == null || screenAnalyticsContext.getAssetType() == null) ? TrackingEvent.EVENT_PARAM_VALUE_MIXED.getValue() : screenAnalyticsContext.getAssetType());
        // Application name, site, environment name and page type are added only when present, so
        // absent values never appear as keys.
        if (trackingContext != null && trackingContext.getApplicationName() != null) {
            linkedHashMap.put(TrackingEvent.EVENT_PARAM_APPLICATION_NAME.getValue(), trackingContext.getApplicationName());
        }
        if (trackingContext != null && trackingContext.getSite() != null) {
            linkedHashMap.put(TrackingEvent.EVENT_PARAM_SITE.getValue(), trackingContext.getSite());
        }
        if (trackingContext != null && trackingContext.getEnvironment() != null && trackingContext.getEnvironment().getName() != null) {
            linkedHashMap.put(TrackingEvent.EVENT_PARAM_ENVIRONMENT.getValue(), trackingContext.getEnvironment().getName());
        }
        if (screenAnalyticsContext != null && screenAnalyticsContext.getScreen() != null && screenAnalyticsContext.getScreen().getWebPageName() != null) {
            linkedHashMap.put(TrackingEvent.EVENT_PARAM_PAGE_TYPE.getValue(), screenAnalyticsContext.getScreen().getWebPageName());
        }
        // The page map replaces any entry the caller's params already had under the page key.
        map.put(TrackingEvent.EVENT_PARAM_PAGE.getValue(), linkedHashMap);
        return map;
    }

    /**
     * Overridable so a subclass can supply its own client; it is called once, from the lazy
     * tracker.
     */
    public Analytics createTracker(Context context, String highTouchToken) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(highTouchToken, "highTouchToken");
        return HighTouchFactory.INSTANCE.create(context, highTouchToken);
    }

    public final String getPageLanguage() {
        return (String) this.pageLanguage.getValue();
    }

    public final Analytics getTracker() {
        return (Analytics) this.tracker.getValue();
    }

    public final void replaceNullValues(Map map) {
        LinkedHashMap linkedHashMap = null;
        if (map != null) {
            // Null-valued keys are collected first and rewritten in a second pass, so the map is
            // not modified while its entry set is being iterated.
            LinkedHashMap nullEntries = new LinkedHashMap();
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (entry.getValue() == null) {
                    nullEntries.put(entry.getKey(), entry.getValue());
                }
            }
            linkedHashMap = nullEntries;
        }
        if (linkedHashMap != null) {
            Iterator it2 = linkedHashMap.entrySet().iterator();
            while (it2.hasNext()) {
                Map.Entry entry = (Map.Entry) it2.next();
                if (entry.getValue() == null) {
                    // Only top-level values are replaced. Nulls inside the nested page and user
                    // maps, such as a null account language, stay null.
                    map.put(entry.getKey(), "");
                }
            }
        }
    }

    @Override // app.core.BaseAnalyticsTracker
    public void flush() {
        getTracker().flush();
    }

    @Override // app.core.BaseAnalyticsTracker
    public void onSignedIn(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        Traits traits = new Traits();
        traits.put(TrackingEvent.EVENT_PARAM_ACCOUNT_ID.getValue(), user.accountId);
        traits.put(TrackingEvent.EVENT_PARAM_USERNAME.getValue(), user.userName);
        Options options = new Options();
        // Enables every integration for this identify call.
        options.setIntegration("All", true);
        getTracker().identify(String.valueOf(user.accountId), traits, options);
        // Identifies a second time through onUserLoaded, which adds email and locale, sets
        // currentUser and flushes.
        onUserLoaded(user);
    }

    @Override // app.core.BaseAnalyticsTracker
    public void onSignedOut() {
        this.currentUser = null;
        // currentUser is cleared first so any event tracked after the reset carries no user block.
        getTracker().reset();
    }

    @Override // app.core.BaseAnalyticsTracker
    public void onSignedUp(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // Links the new account id to the current identity, passing no options.
        getTracker().alias(String.valueOf(user.accountId), null);
    }

    @Override // app.core.BaseAnalyticsTracker
    public void onUserLoaded(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.currentUser = user;
        Traits traits = new Traits();
        traits.put(TrackingEvent.EVENT_PARAM_EMAIL.getValue(), user.email);
        traits.put(TrackingEvent.EVENT_PARAM_EFFECTIVE_LANG.getValue(), this.localeProvider.getLocale());
        Options options = new Options();
        options.setIntegration("All", true);
        getTracker().identify(String.valueOf(user.accountId), traits, options);
        // Flushes right away so the identify call goes out rather than waiting for the next batch.
        flush();
    }

    @Override // app.core.BaseAnalyticsTracker
    public void trackEvent(AnalyticEventName analyticEventName, Map map, ScreenAnalyticsContext screenAnalyticsContext, TrackingContext trackingContext) {
        Intrinsics.checkNotNullParameter(analyticEventName, "analyticEvent");
        try {
            // Order matters: page params are built first, then user params are added beside them,
            // and nulls are replaced last on the merged result.
            Map mutableMap = map != null ? MapsKt.toMutableMap(map) : new HashMap();
            Map params = addUserParams(buildPageParams(mutableMap, screenAnalyticsContext, trackingContext));
            replaceNullValues(params);
            Properties properties = new Properties();
            properties.putAll(params);
            getTracker().track(analyticEventName.getValue(), properties);
        } catch (Exception e) {
            // Any exception while building or sending is logged at error priority 6 and swallowed,
            // so it never reaches callers.
            DebugLog.logMessage(6, LOG_TAG, "Failed to track highTouch event with exception:\n" + Log.getStackTraceString(e));
        }
    }

    @Override // app.core.BaseAnalyticsTracker
    public void trackScreen(ScreenAnalyticsContext screenAnalyticsContext, TrackingContext trackingContext) {
        Intrinsics.checkNotNullParameter(screenAnalyticsContext, "screenAnalyticsContext");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Asset type is added to the top level here, as well as inside the page map built below.
        if (screenAnalyticsContext.getAssetType() != null) {
            linkedHashMap.put(TrackingEvent.EVENT_PARAM_MEDIA_TYPE.getValue(), screenAnalyticsContext.getAssetType());
        }
        try {
            Map params = addUserParams(buildPageParams(linkedHashMap, screenAnalyticsContext, trackingContext));
            replaceNullValues(params);
            Analytics eventTracker = getTracker();
            // A null screen fails here inside the try, so it is logged like any other tracking
            // error.
            String nativeScreenName = screenAnalyticsContext.getScreen().getNativeScreenName();
            Properties properties = new Properties();
            properties.putAll(params);
            eventTracker.screen(nativeScreenName, properties);
        } catch (Exception e) {
            DebugLog.logMessage(6, LOG_TAG, "Failed to track highTouch event with exception:\n" + Log.getStackTraceString(e));
        }
    }
}
