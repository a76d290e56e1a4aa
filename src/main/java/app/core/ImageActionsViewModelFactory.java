/*
 * Each get() asks the six providers in field order, builds the view model from the first two
 * through newInstance, then sets the other four through ViewModelInjector. Because those four are
 * set only after the constructor returns, the constructor and its init blocks cannot use them. The
 * providers are raw, so every result is cast, and a wrong type fails with ClassCastException.
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds a new ReverseImageSearchViewModel on every get(): the first 2 providers feed its
 * constructor in order (StudioDataSource, ReverseImageSearchGateway). The last providers
 * (ConnectionUtil, LocaleProvider, ResourceProvider, FileManager) are set into the new view model
 * after construction.
 */
public final class ImageActionsViewModelFactory implements Provider {
    /**
     * Fields follow the order get() uses: two for the constructor, then four to inject.
     */
    public final Provider studioDataSourceProvider;
    public final Provider reverseImageSearchGatewayProvider;
    public final Provider connectionUtilProvider;
    public final Provider localeProviderProvider;
    public final Provider resourceProviderProvider;
    public final Provider fileManagerProvider;

    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public ImageActionsViewModelFactory(Provider studioDataSourceProvider, Provider reverseImageSearchGatewayProvider, Provider connectionUtilProvider, Provider localeProviderProvider, Provider resourceProviderProvider, Provider fileManagerProvider) {
        this.studioDataSourceProvider = studioDataSourceProvider;
        this.reverseImageSearchGatewayProvider = reverseImageSearchGatewayProvider;
        this.connectionUtilProvider = connectionUtilProvider;
        this.localeProviderProvider = localeProviderProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.fileManagerProvider = fileManagerProvider;
    }

    /**
     * Static form of the constructor, same parameters in the same order.
     */
    public static ImageActionsViewModelFactory create(Provider studioDataSourceProvider, Provider reverseImageSearchGatewayProvider, Provider connectionUtilProvider, Provider localeProviderProvider, Provider resourceProviderProvider, Provider fileManagerProvider) {
        return new ImageActionsViewModelFactory(studioDataSourceProvider, reverseImageSearchGatewayProvider, connectionUtilProvider, localeProviderProvider, resourceProviderProvider, fileManagerProvider);
    }

    /**
     * Builds the view model without its injected members.
     */
    public static ReverseImageSearchViewModel newInstance(StudioDataSource studioDataSource, ReverseImageSearchGateway reverseImageSearchGateway) {
        return new ReverseImageSearchViewModel(studioDataSource, reverseImageSearchGateway);
    }

    @Override
    public ReverseImageSearchViewModel get() {
        ReverseImageSearchViewModel viewModel = newInstance((StudioDataSource) studioDataSourceProvider.get(), (ReverseImageSearchGateway) reverseImageSearchGatewayProvider.get());
        // The injection order is ConnectionUtil, LocaleProvider, ResourceProvider, FileManager. If
        // one provider throws, the view model built above is not returned.
        ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil) connectionUtilProvider.get());
        ViewModelInjector.injectLocaleProvider(viewModel, (LocaleProvider) localeProviderProvider.get());
        ViewModelInjector.injectResourceProvider(viewModel, (ResourceProvider) resourceProviderProvider.get());
        ViewModelInjector.injectFileManager(viewModel, (FileManager) fileManagerProvider.get());
        return viewModel;
    }
}
