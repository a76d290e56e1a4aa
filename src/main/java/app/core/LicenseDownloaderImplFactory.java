/*
 * Builds a new DownloadMediaLicenseUseCase on every get(), taking the context and the
 * LicenseCreateUseCase from their providers at that moment. newInstance can also be called
 * directly with those two and supplies the third dependency itself.
 */
package app.core;

import android.content.Context;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import javax.inject.Provider;

/**
 * Makes a new DownloadMediaLicenseUseCase on every get() from Context, LicenseCreateUseCase.
 */
public final class LicenseDownloaderImplFactory implements Provider {
    public final Provider contextProvider;
    public final Provider licenseCreateUseCaseProvider;

    public LicenseDownloaderImplFactory(Provider contextProvider, Provider licenseCreateUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.licenseCreateUseCaseProvider = licenseCreateUseCaseProvider;
    }

    public static LicenseDownloaderImplFactory create(Provider contextProvider, Provider licenseCreateUseCaseProvider) {
        return new LicenseDownloaderImplFactory(contextProvider, licenseCreateUseCaseProvider);
    }

    public static DownloadMediaLicenseUseCase newInstance(Context context, LicenseCreateUseCase licenseCreateUseCase) {
        // Each use case gets its own DownloadNotifier, but LocalBroadcastManager.getInstance gives
        // one process-wide manager, so every instance broadcasts through the same one.
        return new DownloadMediaLicenseUseCase(context, licenseCreateUseCase, new DownloadNotifier(LocalBroadcastManager.getInstance(context)));
    }

    @Override
    public DownloadMediaLicenseUseCase get() {
        return newInstance((Context) contextProvider.get(), (LicenseCreateUseCase) licenseCreateUseCaseProvider.get());
    }
}
