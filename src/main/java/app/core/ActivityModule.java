/*
 * Plain provider methods that the component's factories call. Several just hand one object out
 * again under another type, so a single instance backs many bindings. The analytics methods all
 * return the same manager they receive, and the rest either return their argument or build from
 * the Application.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.preference.PreferenceManager;

/**
 * Provides the app-wide services that the component hands to the activities and their screens.
 */
public final class ActivityModule {

    /**
     * The one analytics manager of the process; the application gives it its trackers at start.
     */
    public AnalyticsManager provideAnalyticsManager() {
        // Whatever AnalyticsTracker2's companion getInstance gives; this method makes nothing
        // itself.
        return AnalyticsTracker2.Companion.getInstance();
    }

    /** The purchase and licence reports go to the same manager. */
    public AnalyticsManager provideAnalyticsTracker(AnalyticsManager analyticsManager) {
        return analyticsManager;
    }

    /** The activities' and fragments' analytics. */
    public AnalyticsManager provideEventTracker(AnalyticsManager analyticsManager) {
        return analyticsManager;
    }

    /** The compose screens report their views to the analytics manager. */
    public ScreenAnalyticsListener provideScreenTracker(AnalyticsManager analyticsManager) {
        // Works because AnalyticsManager implements ScreenAnalyticsListener, so the same manager
        // receives the screen views.
        return analyticsManager;
    }

    public Context provideContext(Application application) {
        // The Application itself is returned; no activity context is involved.
        return application;
    }

    /** The default shared preferences (the file ConsumerPreferences keeps the settings in). */
    public SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public BillingRepository provideSessionTracker(PlayBillingRepository billingRepository) {
        return billingRepository;
    }

    public IapEventManager provideFavoritesStore(IapEventEmitter iapEventEmitter) {
        return iapEventEmitter;
    }

    public ConsumerPreferences provideDeviceInfo(ConsumerPreferences preferences) {
        return preferences;
    }

    public Resources provideResources(Application application) {
        return application.getResources();
    }

    public MyCollectionEventManager provideErrorMapper(MyCollectionEventManager eventManager) {
        return eventManager;
    }

    /** The More screen's listener hub; nothing registers listeners to it. */
    public ListenerHub provideShareHelper() {
        // A new anonymous hub on every call; the empty body compiles only because ListenerHub
        // leaves nothing abstract.
        return new ListenerHub() {
        };
    }

    /**
     * The download-delete use case is bound under the generic UseCase<Object, Boolean> type.
     */
    public UseCase<Object, Boolean> provideImageSaver(LegacyDownloadDeleteUseCase useCase) {
        return useCase;
    }
}
