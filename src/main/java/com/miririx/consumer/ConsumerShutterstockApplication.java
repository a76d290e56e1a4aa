package com.miririx.consumer;

import android.app.Application;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Configuration;

import java.util.Arrays;

import app.core.AccountManager;
import app.core.ActivityModule;
import app.core.AnalyticsManager;
import app.core.AnalyticsManagerFactory;
import app.core.AppConfig;
import app.core.AppContextProvider;
import app.core.ApplicationComponent;
import app.core.HighTouchAnalytics;
import app.core.LocaleProvider;
import app.core.NetworkComponent;
import app.core.NewRelicTracker;
import app.core.StorageComponent;
import app.core.TrackingContext;
import app.core.UserComponent;
import app.core.UserManager;
import app.core.UserSessionBroadcaster;
import com.miririx.consumer.constants.EnvironmentConstants;

/**
 * The consumer app's Application. At start it builds the program's components from the host
 * setting (EnvironmentConstants), loads the stored user, has the account manager broadcast sign-ins
 * and sign-outs, and gives the analytics manager its trackers and source info. It gives WorkManager
 * its configuration (WorkManager starts on its first use, e.g. for UpdateUserWorker).
 */
public class ConsumerShutterstockApplication extends Application implements Configuration.Provider {

    public AnalyticsManager analyticsManager;
    public AppConfig appConfig;
    public UserManager userManager;
    public LocaleProvider localeProvider;

    public UserComponent userComponent;
    public StorageComponent storageComponent;
    public NetworkComponent networkComponent;
    public ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextProvider.setContext(this);

        // The network component hands the account manager LoginUtil's sign-in environment for the
        // same hosts.
        userComponent = new UserComponent(AccountManager.getInstance());
        networkComponent = new NetworkComponent(this, userComponent.userManager());
        storageComponent = new StorageComponent(this);
        applicationComponent = new ApplicationComponent(userComponent, networkComponent);

        analyticsManager = AnalyticsManagerFactory.create(new ActivityModule()).get();
        appConfig = networkComponent.appConfig();
        userManager = applicationComponent.userManager();
        localeProvider = networkComponent.localeProvider();

        userManager.loadCurrentUser();
        // Sign-ins and sign-outs from here on go out as the signed-in/out broadcasts.
        userManager.setListener(new UserSessionBroadcaster(LocalBroadcastManager.getInstance(this)));
        initAnalytics();
    }

    /**
     * New Relic records only while the user's analytics switch is on; HighTouch sends through its
     * client, built on its first event.
     */
    public void initAnalytics() {
        boolean analyticsEnabled = storageComponent.preferenceStore().getAnalyticsEnabled();
        analyticsManager.setProviders(Arrays.asList(
                new NewRelicTracker(EnvironmentConstants.NEWRELIC_TOKEN, analyticsEnabled) {},
                new HighTouchAnalytics(this, EnvironmentConstants.HIGH_TOUCH_TOKEN, localeProvider) {}));
        analyticsManager.setSourceInfo(new TrackingContext(getString(R.string.app_name), EnvironmentConstants.HOST_WEBSITE, null));
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
