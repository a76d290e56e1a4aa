/*
 * Supplies VideoLicenseViewModel objects to dependency injection, one new object per get().
 * Because ConnectionUtil is set only after the constructor returns, nothing run during
 * construction can count on it from this path. The four constructor inputs are asked of their
 * providers again on each call, so whether two view models share them depends on those providers.
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds a new VideoLicenseViewModel on every get(): the first 4 providers feed its constructor in
 * order (GetUserLicenseUseCase, IapTransactionManager, GetMediaDetailsUseCase,
 * MediaLicenseEventManager). The last provider (ConnectionUtil) is set into the new view model
 * after construction.
 */
public final class CollectionSelectionViewModelFactory implements Provider {
    /**
     * Raw-typed providers: get() casts each result, so a mismatched binding fails with
     * ClassCastException when get() runs rather than when the factory is made.
     */
    public final Provider getUserLicenseUseCaseProvider;
    public final Provider iapTransactionManagerProvider;
    public final Provider getMediaDetailsUseCaseProvider;
    public final Provider mediaLicenseEventManagerProvider;
    public final Provider connectionUtilProvider;

    public CollectionSelectionViewModelFactory(Provider getUserLicenseUseCaseProvider, Provider iapTransactionManagerProvider, Provider getMediaDetailsUseCaseProvider, Provider mediaLicenseEventManagerProvider, Provider connectionUtilProvider) {
        this.getUserLicenseUseCaseProvider = getUserLicenseUseCaseProvider;
        this.iapTransactionManagerProvider = iapTransactionManagerProvider;
        this.getMediaDetailsUseCaseProvider = getMediaDetailsUseCaseProvider;
        this.mediaLicenseEventManagerProvider = mediaLicenseEventManagerProvider;
        this.connectionUtilProvider = connectionUtilProvider;
    }

    /**
     * A static alternative to the constructor that keeps the same provider order, with
     * ConnectionUtil last.
     */
    public static CollectionSelectionViewModelFactory create(Provider getUserLicenseUseCaseProvider, Provider iapTransactionManagerProvider, Provider getMediaDetailsUseCaseProvider, Provider mediaLicenseEventManagerProvider, Provider connectionUtilProvider) {
        return new CollectionSelectionViewModelFactory(getUserLicenseUseCaseProvider, iapTransactionManagerProvider, getMediaDetailsUseCaseProvider, mediaLicenseEventManagerProvider, connectionUtilProvider);
    }

    /**
     * Builds the view model without its injected members.
     */
    public static VideoLicenseViewModel newInstance(GetUserLicenseUseCase getUserLicenseUseCase, IapTransactionManager iapTransactionManager, GetMediaDetailsUseCase getMediaDetailsUseCase, MediaLicenseEventManager mediaLicenseEventManager) {
        return new VideoLicenseViewModel(getUserLicenseUseCase, iapTransactionManager, getMediaDetailsUseCase, mediaLicenseEventManager);
    }

    @Override
    public VideoLicenseViewModel get() {
        VideoLicenseViewModel viewModel = newInstance((GetUserLicenseUseCase) getUserLicenseUseCaseProvider.get(), (IapTransactionManager) iapTransactionManagerProvider.get(), (GetMediaDetailsUseCase) getMediaDetailsUseCaseProvider.get(), (MediaLicenseEventManager) mediaLicenseEventManagerProvider.get());
        // Without this step the view model has only what its constructor took, as newInstance
        // returns it.
        ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil) connectionUtilProvider.get());
        return viewModel;
    }
}
