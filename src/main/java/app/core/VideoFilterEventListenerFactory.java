/*
 * Builds video search view models for the dependency graph. The constructor stores six providers,
 * and each get asks every one of them again, builds the view model from the first two, then sets
 * the other four. Nothing is cached here, so any sharing of the parts is up to the providers' own
 * scopes.
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds a new VideoSearchViewModel on every get(): the first 2 providers feed its constructor in
 * order (StudioDataSource, ReverseImageSearchUseCase). The last providers (ConnectionUtil,
 * LocaleProvider, ResourceProvider, FileManager) are set into the new view model after
 * construction.
 */
public final class VideoFilterEventListenerFactory implements Provider {
    /**
     * The providers are raw, so get casts their values; a provider wired to the wrong type fails
     * there with ClassCastException rather than at construction.
     */
    public final Provider studioDataSourceProvider;
    public final Provider reverseImageSearchUseCaseProvider;
    public final Provider connectionUtilProvider;
    public final Provider localeProviderProvider;
    public final Provider resourceProviderProvider;
    public final Provider fileManagerProvider;

    public VideoFilterEventListenerFactory(Provider studioDataSourceProvider, Provider reverseImageSearchUseCaseProvider, Provider connectionUtilProvider, Provider localeProviderProvider, Provider resourceProviderProvider, Provider fileManagerProvider) {
        this.studioDataSourceProvider = studioDataSourceProvider;
        this.reverseImageSearchUseCaseProvider = reverseImageSearchUseCaseProvider;
        this.connectionUtilProvider = connectionUtilProvider;
        this.localeProviderProvider = localeProviderProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.fileManagerProvider = fileManagerProvider;
    }

    public static VideoFilterEventListenerFactory create(Provider studioDataSourceProvider, Provider reverseImageSearchUseCaseProvider, Provider connectionUtilProvider, Provider localeProviderProvider, Provider resourceProviderProvider, Provider fileManagerProvider) {
        return new VideoFilterEventListenerFactory(studioDataSourceProvider, reverseImageSearchUseCaseProvider, connectionUtilProvider, localeProviderProvider, resourceProviderProvider, fileManagerProvider);
    }

    /**
     * Builds the view model without its injected members.
     */
    public static VideoSearchViewModel newInstance(StudioDataSource studioDataSource, ReverseImageSearchUseCase reverseImageSearchUseCase) {
        return new VideoSearchViewModel(studioDataSource, reverseImageSearchUseCase);
    }

    @Override
    public VideoSearchViewModel get() {
        // The setters run only after the constructor returns, so the view model's constructor and
        // initializers see the connection util, locale, resource and file members still unset.
        VideoSearchViewModel viewModel = newInstance((StudioDataSource) studioDataSourceProvider.get(), (ReverseImageSearchUseCase) reverseImageSearchUseCaseProvider.get());
        // The four setters are independent of each other, and their order only fixes the order in
        // which the providers are asked.
        ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil) connectionUtilProvider.get());
        ViewModelInjector.injectLocaleProvider(viewModel, (LocaleProvider) localeProviderProvider.get());
        ViewModelInjector.injectResourceProvider(viewModel, (ResourceProvider) resourceProviderProvider.get());
        ViewModelInjector.injectFileManager(viewModel, (FileManager) fileManagerProvider.get());
        return viewModel;
    }
}
