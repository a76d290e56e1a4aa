/*
 * Supplies a UseCase by passing the LegacyDownloadDeleteUseCase from its provider to
 * ActivityModule.provideImageSaver. The module's result goes through Preconditions.checkNotNull
 * before it is returned. The provider's result is cast, so a wrong type throws ClassCastException
 * on get.
 */
package app.core;

import javax.inject.Provider;

/**
 * Provides the removal of old downloads from the ActivityModule (UseCase).
 */
public final class ImageSaverFactory implements Provider {
    public final ActivityModule module;
    public final Provider legacyDownloadDeleteUseCaseProvider;

    public ImageSaverFactory(ActivityModule module, Provider legacyDownloadDeleteUseCaseProvider) {
        this.module = module;
        this.legacyDownloadDeleteUseCaseProvider = legacyDownloadDeleteUseCaseProvider;
    }

    public static ImageSaverFactory create(ActivityModule module, Provider legacyDownloadDeleteUseCaseProvider) {
        return new ImageSaverFactory(module, legacyDownloadDeleteUseCaseProvider);
    }

    @Override
    public UseCase get() {
        return Preconditions.checkNotNull(module.provideImageSaver((LegacyDownloadDeleteUseCase) legacyDownloadDeleteUseCaseProvider.get()));
    }
}
