/*
 * Builds a VideoDownloadViewModel on every get call. It takes ten dependencies from injected
 * providers, constructs the view model through the static create method, and then sets a
 * ConnectionUtil on it through ViewModelInjector. The order matters: the ConnectionUtil is not a
 * constructor argument, so it is only set after the object exists. Whether dependencies are shared
 * between view models depends on the scoping of the providers passed in, since each is asked again
 * on every get.
 */
package app.core;

import javax.inject.Provider;

public final class ComponentProvider implements Provider {
    public final Provider resourceProviderProvider;
    public final Provider localeProviderProvider;
    public final Provider videoSizeFormatterProvider;
    public final Provider userManagerProvider;
    public final Provider contentEligibilityUseCaseProvider;
    public final Provider iapManagerProvider;
    public final Provider iapEventManagerProvider;
    public final Provider videoRepositoryProvider;
    public final Provider downloadMediaLicenseUseCaseProvider;
    public final Provider mediaLicenseEventManagerProvider;
    public final Provider connectionUtilProvider;

    /**
     * Arguments bind by position: the first goes to the resource provider, the eleventh to the
     * connection util. Every parameter is a raw Provider, so swapped arguments compile and fail
     * only at the casts in get, with a ClassCastException.
     */
    public ComponentProvider(Provider contextProvider, Provider contextProvider2, Provider contextProvider3, Provider contextProvider4, Provider contextProvider5, Provider contextProvider6, Provider contextProvider7, Provider contextProvider8, Provider contextProvider9, Provider contextProvider10, Provider contextProvider11) {
        this.resourceProviderProvider = contextProvider;
        this.localeProviderProvider = contextProvider2;
        this.videoSizeFormatterProvider = contextProvider3;
        this.userManagerProvider = contextProvider4;
        this.contentEligibilityUseCaseProvider = contextProvider5;
        this.iapManagerProvider = contextProvider6;
        this.iapEventManagerProvider = contextProvider7;
        this.videoRepositoryProvider = contextProvider8;
        this.downloadMediaLicenseUseCaseProvider = contextProvider9;
        this.mediaLicenseEventManagerProvider = contextProvider10;
        this.connectionUtilProvider = contextProvider11;
    }

    /**
     * Static factory that takes the same positional providers as the constructor and returns a new
     * instance.
     */
    public static ComponentProvider of(Provider contextProvider, Provider contextProvider2, Provider contextProvider3, Provider contextProvider4, Provider contextProvider5, Provider contextProvider6, Provider contextProvider7, Provider contextProvider8, Provider contextProvider9, Provider contextProvider10, Provider contextProvider11) {
        return new ComponentProvider(contextProvider, contextProvider2, contextProvider3, contextProvider4, contextProvider5, contextProvider6, contextProvider7, contextProvider8, contextProvider9, contextProvider10, contextProvider11);
    }

    @Override
    public VideoDownloadViewModel get() {
        // Each provider's get is called once per view model, in field order, and each result is
        // cast to the type the constructor expects.
        VideoDownloadViewModel videoDownloadViewModel = create((ResourceProvider) this.resourceProviderProvider.get(), (LocaleProvider) this.localeProviderProvider.get(), (VideoSizeFormatter) this.videoSizeFormatterProvider.get(), (UserManager) this.userManagerProvider.get(), (ContentEligibilityUseCase) this.contentEligibilityUseCaseProvider.get(), (IapManager) this.iapManagerProvider.get(), (IapEventManager) this.iapEventManagerProvider.get(), (VideoRepository) this.videoRepositoryProvider.get(), (DownloadMediaLicenseUseCase) this.downloadMediaLicenseUseCaseProvider.get(), (MediaLicenseEventManager) this.mediaLicenseEventManagerProvider.get());
        // Member injection happens only here, so a view model created through create alone has no
        // ConnectionUtil set.
        ViewModelInjector.injectConnectionUtil(videoDownloadViewModel, (ConnectionUtil) this.connectionUtilProvider.get());
        return videoDownloadViewModel;
    }

    /**
     * Constructs the view model from ready dependencies without touching providers or performing
     * the ConnectionUtil injection.
     */
    public static VideoDownloadViewModel create(ResourceProvider resourceProvider, LocaleProvider localeProvider, VideoSizeFormatter videoSizeFormatter, UserManager userManager, ContentEligibilityUseCase contentEligibilityUseCase, IapManager iapManager, IapEventManager iapEventManager, VideoRepository videoRepository, DownloadMediaLicenseUseCase downloadMediaLicenseUseCase, MediaLicenseEventManager mediaLicenseEventManager) {
        return new VideoDownloadViewModel(resourceProvider, localeProvider, videoSizeFormatter, userManager, contentEligibilityUseCase, iapManager, iapEventManager, videoRepository, downloadMediaLicenseUseCase, mediaLicenseEventManager);
    }
}
