/*
 * Supplies a new DownloadOnDemandPresenter on each get(): it reads one instance from each of the
 * ten constructor providers, builds the presenter through newInstance, and then sets the
 * connection helper through ViewModelInjector before handing it back. The factory keeps no
 * instance, so every call yields a separate presenter; whether the dependencies themselves are
 * shared depends on what each provider returns. The eleven providers are fixed at construction and
 * exposed as public final fields.
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds a new DownloadOnDemandPresenter on every get(): the first 10 providers feed its
 * constructor in order (ContentEligibilityUseCase, IapManager, IapEventManager, ImagesRepository,
 * ResourceProvider, LocaleProvider, ImageSizeFormatter, UserManager, DownloadMediaLicenseUseCase,
 * MediaLicenseEventManager). The last provider (ConnectionUtil) is set into the new view model
 * after construction.
 */
public final class SearchResultsPresenterFactory implements Provider {
    /**
     * Field order matches the constructor's parameter order, which is also the argument order in
     * create and get; swapping two providers of different types shows up only as a
     * ClassCastException in get().
     */
    public final Provider contentEligibilityUseCaseProvider;
    public final Provider iapManagerProvider;
    public final Provider iapEventManagerProvider;
    public final Provider imagesRepositoryProvider;
    public final Provider resourceProviderProvider;
    public final Provider localeProviderProvider;
    public final Provider imageSizeFormatterProvider;
    public final Provider userManagerProvider;
    public final Provider downloadMediaLicenseUseCaseProvider;
    public final Provider mediaLicenseEventManagerProvider;
    public final Provider connectionUtilProvider;

    public SearchResultsPresenterFactory(Provider contentEligibilityUseCaseProvider, Provider iapManagerProvider, Provider iapEventManagerProvider, Provider imagesRepositoryProvider, Provider resourceProviderProvider, Provider localeProviderProvider, Provider imageSizeFormatterProvider, Provider userManagerProvider, Provider downloadMediaLicenseUseCaseProvider, Provider mediaLicenseEventManagerProvider, Provider connectionUtilProvider) {
        this.contentEligibilityUseCaseProvider = contentEligibilityUseCaseProvider;
        this.iapManagerProvider = iapManagerProvider;
        this.iapEventManagerProvider = iapEventManagerProvider;
        this.imagesRepositoryProvider = imagesRepositoryProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.localeProviderProvider = localeProviderProvider;
        this.imageSizeFormatterProvider = imageSizeFormatterProvider;
        this.userManagerProvider = userManagerProvider;
        this.downloadMediaLicenseUseCaseProvider = downloadMediaLicenseUseCaseProvider;
        this.mediaLicenseEventManagerProvider = mediaLicenseEventManagerProvider;
        this.connectionUtilProvider = connectionUtilProvider;
    }

    /**
     * create only forwards to the constructor, giving callers a static way to build the factory
     * from the same eleven providers.
     */
    public static SearchResultsPresenterFactory create(Provider contentEligibilityUseCaseProvider, Provider iapManagerProvider, Provider iapEventManagerProvider, Provider imagesRepositoryProvider, Provider resourceProviderProvider, Provider localeProviderProvider, Provider imageSizeFormatterProvider, Provider userManagerProvider, Provider downloadMediaLicenseUseCaseProvider, Provider mediaLicenseEventManagerProvider, Provider connectionUtilProvider) {
        return new SearchResultsPresenterFactory(contentEligibilityUseCaseProvider, iapManagerProvider, iapEventManagerProvider, imagesRepositoryProvider, resourceProviderProvider, localeProviderProvider, imageSizeFormatterProvider, userManagerProvider, downloadMediaLicenseUseCaseProvider, mediaLicenseEventManagerProvider, connectionUtilProvider);
    }

    /**
     * Builds the view model without its injected members.
     */
    public static DownloadOnDemandPresenter newInstance(ContentEligibilityUseCase contentEligibilityUseCase, IapManager iapManager, IapEventManager iapEventManager, ImagesRepository imagesRepository, ResourceProvider resourceProvider, LocaleProvider localeProvider, ImageSizeFormatter imageSizeFormatter, UserManager userManager, DownloadMediaLicenseUseCase downloadMediaLicenseUseCase, MediaLicenseEventManager mediaLicenseEventManager) {
        // A caller using newInstance directly must call ViewModelInjector.injectConnectionUtil
        // itself, as get() does, or the presenter goes without its connection helper.
        return new DownloadOnDemandPresenter(contentEligibilityUseCase, iapManager, iapEventManager, imagesRepository, resourceProvider, localeProvider, imageSizeFormatter, userManager, downloadMediaLicenseUseCase, mediaLicenseEventManager);
    }

    @Override
    public DownloadOnDemandPresenter get() {
        // Each provider is read once per get() and its raw Object cast to the matching parameter
        // type; Java evaluates the arguments left to right, so the first provider of the wrong
        // type is the one that fails.
        DownloadOnDemandPresenter viewModel = newInstance((ContentEligibilityUseCase) contentEligibilityUseCaseProvider.get(), (IapManager) iapManagerProvider.get(), (IapEventManager) iapEventManagerProvider.get(), (ImagesRepository) imagesRepositoryProvider.get(), (ResourceProvider) resourceProviderProvider.get(), (LocaleProvider) localeProviderProvider.get(), (ImageSizeFormatter) imageSizeFormatterProvider.get(), (UserManager) userManagerProvider.get(), (DownloadMediaLicenseUseCase) downloadMediaLicenseUseCaseProvider.get(), (MediaLicenseEventManager) mediaLicenseEventManagerProvider.get());
        // Injection follows construction, so the presenter's constructor cannot use the connection
        // helper; anything that needs it must wait until get() has returned.
        ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil) connectionUtilProvider.get());
        return viewModel;
    }
}
