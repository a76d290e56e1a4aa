/*
 * Builds MoreViewModel with no caching. Every get() pulls one value from each of ten providers and
 * builds the view model from nine of them through newInstance. It then sets ConnectionUtil through
 * ViewModelInjector. The providers are raw, so each value is cast on the way in, and a wrong
 * binding fails as ClassCastException inside get().
 */
package app.core;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new MoreViewModel on every get(): the first 9 providers feed its constructor in order
 * (Context, ResourceProvider, LocaleProvider, ConsumerPreferences, ListenerHub, AnalyticsManager,
 * ConsumerUrlBuilder, UserManager, DamCollectionRepository). The last provider (ConnectionUtil) is
 * set into the new view model after construction.
 */
public final class DrawerViewModelFactory implements Provider {
    /**
     * Public, final and set once by the constructor, in the same order that create and newInstance
     * use.
     */
    public final Provider contextProvider;
    public final Provider resourceProviderProvider;
    public final Provider localeProviderProvider;
    public final Provider consumerPreferencesProvider;
    public final Provider listenerHubProvider;
    public final Provider analyticsManagerProvider;
    public final Provider consumerUrlBuilderProvider;
    public final Provider userManagerProvider;
    public final Provider damCollectionRepositoryProvider;
    public final Provider connectionUtilProvider;

    /**
     * The arguments must come in this exact order: all share the raw Provider type, so a swap
     * would compile but fail at a cast in get().
     */
    public DrawerViewModelFactory(Provider contextProvider, Provider resourceProviderProvider, Provider localeProviderProvider, Provider consumerPreferencesProvider, Provider listenerHubProvider, Provider analyticsManagerProvider, Provider consumerUrlBuilderProvider, Provider userManagerProvider, Provider damCollectionRepositoryProvider, Provider connectionUtilProvider) {
        this.contextProvider = contextProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.localeProviderProvider = localeProviderProvider;
        this.consumerPreferencesProvider = consumerPreferencesProvider;
        this.listenerHubProvider = listenerHubProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.consumerUrlBuilderProvider = consumerUrlBuilderProvider;
        this.userManagerProvider = userManagerProvider;
        this.damCollectionRepositoryProvider = damCollectionRepositoryProvider;
        this.connectionUtilProvider = connectionUtilProvider;
    }

    /**
     * A static twin of the constructor, taking the same ten providers in the same order.
     */
    public static DrawerViewModelFactory create(Provider contextProvider, Provider resourceProviderProvider, Provider localeProviderProvider, Provider consumerPreferencesProvider, Provider listenerHubProvider, Provider analyticsManagerProvider, Provider consumerUrlBuilderProvider, Provider userManagerProvider, Provider damCollectionRepositoryProvider, Provider connectionUtilProvider) {
        return new DrawerViewModelFactory(contextProvider, resourceProviderProvider, localeProviderProvider, consumerPreferencesProvider, listenerHubProvider, analyticsManagerProvider, consumerUrlBuilderProvider, userManagerProvider, damCollectionRepositoryProvider, connectionUtilProvider);
    }

    /**
     * Builds the view model without its injected members.
     */
    public static MoreViewModel newInstance(Context context, ResourceProvider resourceProvider, LocaleProvider localeProvider, ConsumerPreferences consumerPreferences, ListenerHub listenerHub, AnalyticsManager analyticsManager, ConsumerUrlBuilder consumerUrlBuilder, UserManager userManager, DamCollectionRepository damCollectionRepository) {
        // Passes the nine values in MoreViewModel's constructor order; ConnectionUtil is not among
        // them.
        return new MoreViewModel(context, resourceProvider, localeProvider, consumerPreferences, listenerHub, analyticsManager, consumerUrlBuilder, userManager, damCollectionRepository);
    }

    @Override
    public MoreViewModel get() {
        // Each call takes a fresh value from every provider, so an unscoped provider gives this
        // view model its own new instance.
        MoreViewModel viewModel = newInstance((Context) contextProvider.get(), (ResourceProvider) resourceProviderProvider.get(), (LocaleProvider) localeProviderProvider.get(), (ConsumerPreferences) consumerPreferencesProvider.get(), (ListenerHub) listenerHubProvider.get(), (AnalyticsManager) analyticsManagerProvider.get(), (ConsumerUrlBuilder) consumerUrlBuilderProvider.get(), (UserManager) userManagerProvider.get(), (DamCollectionRepository) damCollectionRepositoryProvider.get());
        // Set after construction, so MoreViewModel's constructor runs before ConnectionUtil is in
        // place.
        ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil) connectionUtilProvider.get());
        return viewModel;
    }
}
