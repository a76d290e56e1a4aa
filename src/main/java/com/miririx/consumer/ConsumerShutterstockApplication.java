/*
 * Sets up the app process in a fixed order. The components are built first, each from the ones
 * before it, and are passed whole to the app component builder. Injection must run before any
 * injected field such as userManager or analyticsManager is read. The activity callbacks are
 * registered during onCreate, so they are in place before any activity is created. userAccess is
 * the single dispatcher behind getSource, inject and the lifecycle injection.
 */
package com.miririx.consumer;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Configuration;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.Arrays;

import app.core.AccountManager;
import app.core.AnalyticsManager;
import app.core.AppComponent;
import app.core.AppConfig;
import app.core.AppContextProvider;
import app.core.ApplicationComponent;
import app.core.ComponentBase;
import app.core.ConsumerUrlBuilder;
import app.core.DaggerAppCompatActivity;
import app.core.DispatchingAndroidInjector;
import app.core.HighTouchAnalytics;
import app.core.IapManager;
import app.core.Injector;
import app.core.LocaleProvider;
import app.core.NetworkComponent;
import app.core.NewRelicTracker;
import app.core.SourceProvider;
import app.core.StorageComponent;
import app.core.SubscriptionGateway;
import app.core.TrackingContext;
import app.core.UserComponent;
import app.core.UserManager;
import app.core.UserSessionBroadcaster;
import com.miririx.consumer.constants.EnvironmentConstants;
import com.miririx.consumer.workers.UpdateUserWorker;

/**
 * The consumer app's Application. At start it builds the program's components from the host
 * setting (EnvironmentConstants), loads the stored user, has the account manager broadcast sign-ins
 * and sign-outs, and gives the analytics manager its trackers and source info. It gives WorkManager
 * its configuration and enqueues UpdateUserWorker, which refreshes the stored user, once per start. The app's
 * component (AppComponent) injects it; it is the injector of the activities, fragments, the worker
 * and the receiver the component binds (SourceProvider, Injector), and injects the activities that
 * do not inject themselves as they are created.
 */
public class ConsumerShutterstockApplication extends Application implements Configuration.Provider, SourceProvider, Injector {

    /**
     * Used by getSource, inject and ActivityInjection. Nothing in this class assigns it; onCreate
     * reads injected fields only after injectApplication.
     */
    public DispatchingAndroidInjector<Object> userAccess;
    public DispatchingAndroidInjector<Object> permissionChecker;
    public AnalyticsManager analyticsManager;
    public IapManager iapManager;
    public AppConfig appConfig;
    public UserManager userManager;
    public SubscriptionGateway subscriptionGateway;
    public ConsumerUrlBuilder urlBuilder;
    public LocaleProvider localeProvider;

    /**
     * The built app component, kept in a field so it outlives onCreate.
     */
    public ComponentBase component;

    /**
     * Set once in onCreate, each from those built before it: the network component needs the user
     * manager, storage needs the network component, and the application component needs the user
     * and network components.
     */
    public UserComponent userComponent;
    public StorageComponent storageComponent;
    public NetworkComponent networkComponent;
    public ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any component is built, so anything that reads AppContextProvider while they
        // are being built finds the context.
        AppContextProvider.setContext(this);

        // The network component hands the account manager LoginUtil's sign-in environment for the
        // same hosts.
        userComponent = new UserComponent(AccountManager.getInstance());
        networkComponent = new NetworkComponent(this, userComponent.userManager());
        storageComponent = new StorageComponent(this, networkComponent);
        applicationComponent = new ApplicationComponent(userComponent, networkComponent);

        // The builder gets the same four instances held in the fields above.
        component = AppComponent.builder()
                .application(this)
                .userComponent(userComponent)
                .storageComponent(storageComponent)
                .appComponent(applicationComponent)
                .networkComponent(networkComponent)
                .build();
        // Fills the injected fields; every use of userManager, analyticsManager and the others
        // comes after this line.
        component.injectApplication(this);
        // Registered while Application.onCreate runs, which precedes every activity's creation, so
        // even the first activity is covered.
        registerActivityLifecycleCallbacks(new ActivityInjection());

        // The listener is set only after this call, so anything loadCurrentUser reports happens
        // with no listener attached.
        userManager.loadCurrentUser();
        // Sign-ins and sign-outs from here on go out as the signed-in/out broadcasts.
        userManager.setListener(new UserSessionBroadcaster(LocalBroadcastManager.getInstance(this)));
        // Runs after injection because it reads analyticsManager and localeProvider, and after the
        // components are built because it reads storageComponent.
        initAnalytics();
        // The stored user is read again from the server once per start.
        WorkManager.getInstance(this).enqueueUniqueWork(UpdateUserWorker.class.getName(), ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(UpdateUserWorker.class));
    }

    /**
     * New Relic records only while the user's analytics switch is on; HighTouch sends through its
     * client, built on its first event.
     */
    public void initAnalytics() {
        // Read once here, so the tracker is built with the switch's state at start.
        boolean analyticsEnabled = storageComponent.preferenceStore().getAnalyticsEnabled();
        // Both trackers are created as anonymous subclasses (the trailing {}). Arrays.asList gives
        // a fixed-size list.
        analyticsManager.setProviders(Arrays.asList(
                new NewRelicTracker(EnvironmentConstants.NEWRELIC_TOKEN, analyticsEnabled) {},
                new HighTouchAnalytics(this, EnvironmentConstants.HIGH_TOUCH_TOKEN, localeProvider) {}));
        // The source info is the app name resource and the website host; the third value is passed
        // as null.
        analyticsManager.setSourceInfo(new TrackingContext(getString(R.string.app_name), EnvironmentConstants.HOST_WEBSITE, null));
    }

    @Override
    public Injector getSource() {
        return userAccess;
    }

    /**
     * Injects an instance the component binds an injector to (UpdateUserWorker, the receiver).
     */
    @Override
    public void inject(Object instance) {
        // Unlike the lifecycle path, this calls inject rather than maybeInject and does not skip
        // DaggerAppCompatActivity instances.
        userAccess.inject(instance);
    }

    /**
     * Injects each activity the component binds, before its onCreate body runs (a
     * DaggerAppCompatActivity injects itself), and the fragments it hosts as they attach.
     */
    public final class ActivityInjection implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
            inject(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Before Android 10 there is no pre-created callback.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) inject(activity);
        }

        private void inject(Activity activity) {
            // Returns early for activities that inject themselves and for those maybeInject
            // reports it did not inject. Only activities that were injected here get fragment
            // callbacks.
            if (activity instanceof DaggerAppCompatActivity || !userAccess.maybeInject(activity)) return;
            // Only a FragmentActivity has a support FragmentManager, so other activities get no
            // fragment injection.
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
                        // Called before each fragment attaches, child fragments included, because
                        // the callbacks are registered recursively with true. A fragment with no
                        // binding is left alone through maybeInject.
                        userAccess.maybeInject(f);
                    }
                }, true);
            }
        }

        /**
         * The remaining callbacks exist only to complete the interface and do nothing.
         */
        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * Default WorkManager settings. Because the Application is a Configuration.Provider,
     * WorkManager takes its configuration from here when it is initialized on demand.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
