/*
 * Assembles a LegacyDownloadCleaner in two steps: newInstance runs the constructor with the
 * preferences and the deletion use case, then get adds ConnectionUtil through ViewModelInjector.
 * The providers are raw and are asked again on every get, so each call returns a new instance.
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds a new LegacyDownloadCleaner on every get(): the first 2 providers feed its constructor in
 * order (ConsumerPreferences, UseCase). The last provider (ConnectionUtil) is set into the new
 * view model after construction.
 */
public final class ImagePreviewFragmentViewModelFactory implements Provider {
    public final Provider consumerPreferencesProvider;
    public final Provider legacyDownloadDeleteUseCaseProvider;
    public final Provider connectionUtilProvider;

    public ImagePreviewFragmentViewModelFactory(Provider consumerPreferencesProvider, Provider legacyDownloadDeleteUseCaseProvider, Provider connectionUtilProvider) {
        this.consumerPreferencesProvider = consumerPreferencesProvider;
        this.legacyDownloadDeleteUseCaseProvider = legacyDownloadDeleteUseCaseProvider;
        this.connectionUtilProvider = connectionUtilProvider;
    }

    public static ImagePreviewFragmentViewModelFactory create(Provider consumerPreferencesProvider, Provider legacyDownloadDeleteUseCaseProvider, Provider connectionUtilProvider) {
        return new ImagePreviewFragmentViewModelFactory(consumerPreferencesProvider, legacyDownloadDeleteUseCaseProvider, connectionUtilProvider);
    }

    /**
     * Builds the view model without its injected members.
     */
    public static LegacyDownloadCleaner newInstance(ConsumerPreferences consumerPreferences, UseCase legacyDownloadDeleteUseCase) {
        return new LegacyDownloadCleaner(consumerPreferences, legacyDownloadDeleteUseCase);
    }

    @Override
    public LegacyDownloadCleaner get() {
        // A provider that returns the wrong type fails here with ClassCastException.
        LegacyDownloadCleaner viewModel = newInstance((ConsumerPreferences) consumerPreferencesProvider.get(), (UseCase) legacyDownloadDeleteUseCaseProvider.get());
        // ConnectionUtil is set after construction, so the constructor cannot use it.
        ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil) connectionUtilProvider.get());
        return viewModel;
    }
}
