/*
 * On every get(), takes a DownloadMediaLicenseUseCase from its provider and passes it through
 * UiModule.provideLicenseDownloader; the module's result is what gets handed out.
 */
package app.core;

import javax.inject.Provider;

/**
 * Provides the licence download use case from the UiModule (DownloadMediaLicenseUseCase).
 */
public final class LicenseDownloaderFactory implements Provider {
    public final UiModule module;
    public final Provider downloadMediaLicenseUseCaseProvider;

    public LicenseDownloaderFactory(UiModule module, Provider downloadMediaLicenseUseCaseProvider) {
        this.module = module;
        this.downloadMediaLicenseUseCaseProvider = downloadMediaLicenseUseCaseProvider;
    }

    public static LicenseDownloaderFactory create(UiModule module, Provider downloadMediaLicenseUseCaseProvider) {
        return new LicenseDownloaderFactory(module, downloadMediaLicenseUseCaseProvider);
    }

    @Override
    public DownloadMediaLicenseUseCase get() {
        // The raw provider's result is cast; an object of another type throws ClassCastException
        // here.
        return Preconditions.checkNotNull(module.provideLicenseDownloader((DownloadMediaLicenseUseCase) downloadMediaLicenseUseCaseProvider.get()));
    }
}
