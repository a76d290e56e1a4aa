/*
 * Static setters that write straight into the application's fields. Each method assigns exactly
 * what it is given, with no null check, so a null argument leaves that field null. The fields sit
 * in another package, so they must be public for these assignments to compile.
 */
package app.core;

import com.miririx.consumer.ConsumerShutterstockApplication;

/**
 * Sets the injected members of the ConsumerShutterstockApplication, one method per field, named
 * after the field.
 */
public final class ApplicationMembersInjector {
    private ApplicationMembersInjector() {
    }

    /**
     * userAccess and permissionChecker share the type DispatchingAndroidInjector<Object>, so only
     * the method called tells them apart.
     */
    public static void injectUserAccess(ConsumerShutterstockApplication application, DispatchingAndroidInjector<Object> userAccess) {
        application.userAccess = userAccess;
    }

    public static void injectPermissionChecker(ConsumerShutterstockApplication application, DispatchingAndroidInjector<Object> permissionChecker) {
        application.permissionChecker = permissionChecker;
    }

    /**
     * The order of these calls does not matter here: each writes only its own field.
     */
    public static void injectAnalyticsManager(ConsumerShutterstockApplication application, AnalyticsManager analyticsManager) {
        application.analyticsManager = analyticsManager;
    }

    public static void injectIapManager(ConsumerShutterstockApplication application, IapManager iapManager) {
        application.iapManager = iapManager;
    }

    public static void injectAppConfig(ConsumerShutterstockApplication application, AppConfig appConfig) {
        application.appConfig = appConfig;
    }

    public static void injectUserManager(ConsumerShutterstockApplication application, UserManager userManager) {
        application.userManager = userManager;
    }

    public static void injectSubscriptionGateway(ConsumerShutterstockApplication application, SubscriptionGateway subscriptionGateway) {
        application.subscriptionGateway = subscriptionGateway;
    }

    public static void injectUrlBuilder(ConsumerShutterstockApplication application, ConsumerUrlBuilder urlBuilder) {
        application.urlBuilder = urlBuilder;
    }

    public static void injectLocaleProvider(ConsumerShutterstockApplication application, LocaleProvider localeProvider) {
        application.localeProvider = localeProvider;
    }
}
