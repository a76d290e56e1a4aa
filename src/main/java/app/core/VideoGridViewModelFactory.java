/*
 * Builds video detail view models for the dependency graph. Each get asks all ten providers
 * afresh, in field order, passes nine of the values into the constructor and hands the connection
 * util to the injector afterwards. Every call therefore returns a new view model, and any sharing
 * of its parts is left to the providers' scopes.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

/**
 * Builds a new VideoMediaViewModel on every get(): the first 9 providers feed its constructor in
 * order (ConsumerUrlBuilder, LocaleProvider, VideoRepository, UserManager, DownloadManager,
 * AnalyticsManager, MediaViewedEventManager, SubscriptionGateway, CoroutineDispatcher). The last
 * provider (ConnectionUtil) is set into the new view model after construction.
 */
public final class VideoGridViewModelFactory implements Provider {
    /**
     * The providers are raw, so get casts their values; a provider wired to the wrong type fails
     * there with ClassCastException rather than at construction.
     */
    public final Provider consumerUrlBuilderProvider;
    public final Provider localeProviderProvider;
    public final Provider videoRepositoryProvider;
    public final Provider userManagerProvider;
    public final Provider downloadManagerProvider;
    public final Provider analyticsManagerProvider;
    public final Provider mediaViewedEventManagerProvider;
    public final Provider subscriptionGatewayProvider;
    /**
     * The dispatcher comes from a provider like the other parts, so the wiring can hand in a
     * different one without changes to this class.
     */
    public final Provider dispatcherProvider;
    public final Provider connectionUtilProvider;

    public VideoGridViewModelFactory(Provider consumerUrlBuilderProvider, Provider localeProviderProvider, Provider videoRepositoryProvider, Provider userManagerProvider, Provider downloadManagerProvider, Provider analyticsManagerProvider, Provider mediaViewedEventManagerProvider, Provider subscriptionGatewayProvider, Provider dispatcherProvider, Provider connectionUtilProvider) {
        this.consumerUrlBuilderProvider = consumerUrlBuilderProvider;
        this.localeProviderProvider = localeProviderProvider;
        this.videoRepositoryProvider = videoRepositoryProvider;
        this.userManagerProvider = userManagerProvider;
        this.downloadManagerProvider = downloadManagerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.mediaViewedEventManagerProvider = mediaViewedEventManagerProvider;
        this.subscriptionGatewayProvider = subscriptionGatewayProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.connectionUtilProvider = connectionUtilProvider;
    }

    /**
     * Does the same as the constructor, so the graph may call either one.
     */
    public static VideoGridViewModelFactory create(Provider consumerUrlBuilderProvider, Provider localeProviderProvider, Provider videoRepositoryProvider, Provider userManagerProvider, Provider downloadManagerProvider, Provider analyticsManagerProvider, Provider mediaViewedEventManagerProvider, Provider subscriptionGatewayProvider, Provider dispatcherProvider, Provider connectionUtilProvider) {
        return new VideoGridViewModelFactory(consumerUrlBuilderProvider, localeProviderProvider, videoRepositoryProvider, userManagerProvider, downloadManagerProvider, analyticsManagerProvider, mediaViewedEventManagerProvider, subscriptionGatewayProvider, dispatcherProvider, connectionUtilProvider);
    }

    /**
     * Builds the view model without its injected members.
     */
    public static VideoMediaViewModel newInstance(ConsumerUrlBuilder consumerUrlBuilder, LocaleProvider localeProvider, VideoRepository videoRepository, UserManager userManager, DownloadManager downloadManager, AnalyticsManager analyticsManager, MediaViewedEventManager mediaViewedEventManager, SubscriptionGateway subscriptionGateway, CoroutineDispatcher dispatcher) {
        // Each parameter has its own type, so a swapped argument here fails to compile rather than
        // building a wrongly wired view model.
        return new VideoMediaViewModel(consumerUrlBuilder, localeProvider, videoRepository, userManager, downloadManager, analyticsManager, mediaViewedEventManager, subscriptionGateway, dispatcher);
    }

    @Override
    public VideoMediaViewModel get() {
        // All nine providers are asked in argument order before the constructor runs, and the
        // connection util only after it returns. The constructor and initializers therefore see
        // that member unset.
        VideoMediaViewModel viewModel = newInstance((ConsumerUrlBuilder) consumerUrlBuilderProvider.get(), (LocaleProvider) localeProviderProvider.get(), (VideoRepository) videoRepositoryProvider.get(), (UserManager) userManagerProvider.get(), (DownloadManager) downloadManagerProvider.get(), (AnalyticsManager) analyticsManagerProvider.get(), (MediaViewedEventManager) mediaViewedEventManagerProvider.get(), (SubscriptionGateway) subscriptionGatewayProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
        // On a view model that is not a directors' choices loader, this call leaves the view model
        // unchanged.
        ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil) connectionUtilProvider.get());
        return viewModel;
    }
}
