package app.core;

import app.core.bj2;
import app.core.ea6;

/**
 * Each get() builds a new VideoDownloadViewModel from whatever each provider returns at that
 * moment.
 */
public final class ComponentProvider implements bj2 {
    public final ea6 resourceProviderProvider;
    public final ea6 localeProviderProvider;
    public final ea6 videoSizeFormatterProvider;
    public final ea6 userManagerProvider;
    public final ea6 contentEligibilityUseCaseProvider;
    public final ea6 iapManagerProvider;
    public final ea6 iapEventManagerProvider;
    public final ea6 videoRepositoryProvider;
    public final ea6 downloadMediaLicenseUseCaseProvider;
    public final ea6 mediaLicenseEventManagerProvider;
    public final ea6 connectionUtilProvider;

    /**
     * Arguments are positional and map in this order: resource, locale, video size formatter, user
     * manager, content eligibility, IAP manager, IAP events, video repository, license download,
     * license events, connection util. A swapped pair only shows up as a ClassCastException in
     * get().
     */
    public ComponentProvider(ea6 contextProvider, ea6 contextProvider2, ea6 contextProvider3, ea6 contextProvider4, ea6 contextProvider5, ea6 contextProvider6, ea6 contextProvider7, ea6 contextProvider8, ea6 contextProvider9, ea6 contextProvider10, ea6 contextProvider11) {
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

    public static ComponentProvider of(ea6 contextProvider, ea6 contextProvider2, ea6 contextProvider3, ea6 contextProvider4, ea6 contextProvider5, ea6 contextProvider6, ea6 contextProvider7, ea6 contextProvider8, ea6 contextProvider9, ea6 contextProvider10, ea6 contextProvider11) {
        return new ComponentProvider(contextProvider, contextProvider2, contextProvider3, contextProvider4, contextProvider5, contextProvider6, contextProvider7, contextProvider8, contextProvider9, contextProvider10, contextProvider11);
    }

    @Override
    public VideoDownloadViewModel get() {
        VideoDownloadViewModel videoDownloadViewModel = create((ResourceProvider) this.resourceProviderProvider.get(), (LocaleProvider) this.localeProviderProvider.get(), (VideoSizeFormatter) this.videoSizeFormatterProvider.get(), (UserManager) this.userManagerProvider.get(), (ContentEligibilityUseCase) this.contentEligibilityUseCaseProvider.get(), (IapManager) this.iapManagerProvider.get(), (IapEventManager) this.iapEventManagerProvider.get(), (VideoRepository) this.videoRepositoryProvider.get(), (DownloadMediaLicenseUseCase) this.downloadMediaLicenseUseCaseProvider.get(), (MediaLicenseEventManager) this.mediaLicenseEventManagerProvider.get());
        // The connection util is set after construction, so the view model's constructor cannot
        // use it.
        ViewModelInjector.injectConnectionUtil(videoDownloadViewModel, (ConnectionUtil) this.connectionUtilProvider.get());
        return videoDownloadViewModel;
    }

    /**
     * This does not set the connection util; callers using create directly must inject it
     * themselves.
     */
    public static VideoDownloadViewModel create(ResourceProvider resourceProvider, LocaleProvider localeProvider, VideoSizeFormatter videoSizeFormatter, UserManager userManager, ContentEligibilityUseCase contentEligibilityUseCase, IapManager iapManager, IapEventManager iapEventManager, VideoRepository videoRepository, DownloadMediaLicenseUseCase downloadMediaLicenseUseCase, MediaLicenseEventManager mediaLicenseEventManager) {
        return new VideoDownloadViewModel(resourceProvider, localeProvider, videoSizeFormatter, userManager, contentEligibilityUseCase, iapManager, iapEventManager, videoRepository, downloadMediaLicenseUseCase, mediaLicenseEventManager);
    }
}
