/*
 * Assembles MediaImageSource view models in two steps: newInstance runs the constructor, then get
 * adds ConnectionUtil through ViewModelInjector. Every provider is asked again on each get, so
 * each call returns a new view model. Whether its dependencies are shared between view models
 * depends on how the providers behave. The providers are raw, so each result is cast to the
 * constructor's parameter type when it is read.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

/**
 * Builds a new MediaImageSource on every get(): the first 9 providers feed its constructor in
 * order (ConsumerUrlBuilder, LocaleProvider, ImagesRepository, UserManager, DownloadManager,
 * AnalyticsManager, MediaViewedEventManager, SubscriptionGateway, CoroutineDispatcher). The last
 * provider (ConnectionUtil) is set into the new view model after construction.
 */
public final class ImageGridViewModelFactory implements Provider {
    /**
     * The providers are held in constructor order. Because they are untyped, a provider that
     * yields the wrong type fails with ClassCastException inside get, not when the factory is
     * built.
     */
    public final Provider consumerUrlBuilderProvider;
    public final Provider localeProviderProvider;
    public final Provider imagesRepositoryProvider;
    public final Provider userManagerProvider;
    public final Provider downloadManagerProvider;
    public final Provider analyticsManagerProvider;
    public final Provider mediaViewedEventManagerProvider;
    public final Provider subscriptionGatewayProvider;
    public final Provider dispatcherProvider;
    public final Provider connectionUtilProvider;

    public ImageGridViewModelFactory(Provider consumerUrlBuilderProvider, Provider localeProviderProvider, Provider imagesRepositoryProvider, Provider userManagerProvider, Provider downloadManagerProvider, Provider analyticsManagerProvider, Provider mediaViewedEventManagerProvider, Provider subscriptionGatewayProvider, Provider dispatcherProvider, Provider connectionUtilProvider) {
        this.consumerUrlBuilderProvider = consumerUrlBuilderProvider;
        this.localeProviderProvider = localeProviderProvider;
        this.imagesRepositoryProvider = imagesRepositoryProvider;
        this.userManagerProvider = userManagerProvider;
        this.downloadManagerProvider = downloadManagerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.mediaViewedEventManagerProvider = mediaViewedEventManagerProvider;
        this.subscriptionGatewayProvider = subscriptionGatewayProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.connectionUtilProvider = connectionUtilProvider;
    }

    /**
     * Does the same as the constructor. The providers are not checked for null here.
     */
    public static ImageGridViewModelFactory create(Provider consumerUrlBuilderProvider, Provider localeProviderProvider, Provider imagesRepositoryProvider, Provider userManagerProvider, Provider downloadManagerProvider, Provider analyticsManagerProvider, Provider mediaViewedEventManagerProvider, Provider subscriptionGatewayProvider, Provider dispatcherProvider, Provider connectionUtilProvider) {
        return new ImageGridViewModelFactory(consumerUrlBuilderProvider, localeProviderProvider, imagesRepositoryProvider, userManagerProvider, downloadManagerProvider, analyticsManagerProvider, mediaViewedEventManagerProvider, subscriptionGatewayProvider, dispatcherProvider, connectionUtilProvider);
    }

    /**
     * Builds the view model without its injected members.
     */
    public static MediaImageSource newInstance(ConsumerUrlBuilder consumerUrlBuilder, LocaleProvider localeProvider, ImagesRepository imagesRepository, UserManager userManager, DownloadManager downloadManager, AnalyticsManager analyticsManager, MediaViewedEventManager mediaViewedEventManager, SubscriptionGateway subscriptionGateway, CoroutineDispatcher dispatcher) {
        // Arguments are passed in the constructor's parameter order, so they must be kept in step
        // with MediaImageSource's constructor.
        return new MediaImageSource(consumerUrlBuilder, localeProvider, imagesRepository, userManager, downloadManager, analyticsManager, mediaViewedEventManager, subscriptionGateway, dispatcher);
    }

    @Override
    public MediaImageSource get() {
        // Dependencies are fetched in constructor order on every call. A provider's result, null
        // included, reaches the constructor unchanged apart from the cast.
        MediaImageSource viewModel = newInstance((ConsumerUrlBuilder) consumerUrlBuilderProvider.get(), (LocaleProvider) localeProviderProvider.get(), (ImagesRepository) imagesRepositoryProvider.get(), (UserManager) userManagerProvider.get(), (DownloadManager) downloadManagerProvider.get(), (AnalyticsManager) analyticsManagerProvider.get(), (MediaViewedEventManager) mediaViewedEventManagerProvider.get(), (SubscriptionGateway) subscriptionGatewayProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
        // ConnectionUtil is set only after the object exists, so MediaImageSource's constructor
        // and init blocks cannot use it yet.
        ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil) connectionUtilProvider.get());
        return viewModel;
    }
}
