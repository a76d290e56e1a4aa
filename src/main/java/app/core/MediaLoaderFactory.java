/*
 * Each get() takes a repository from the raw provider, casts it to StudioMediaRepository and
 * passes it to module.provideMediaLoader. The result is returned through
 * Preconditions.checkNotNull. Nothing is cached, so every call asks the module again, and create
 * does the same as the constructor.
 */
package app.core;

import javax.inject.Provider;

/**
 * Provides the media details use case from the UiModule (GetMediaDetailsUseCase).
 */
public final class MediaLoaderFactory implements Provider {
    public final UiModule module;
    public final Provider studioMediaRepositoryProvider;

    public MediaLoaderFactory(UiModule module, Provider studioMediaRepositoryProvider) {
        this.module = module;
        this.studioMediaRepositoryProvider = studioMediaRepositoryProvider;
    }

    public static MediaLoaderFactory create(UiModule module, Provider studioMediaRepositoryProvider) {
        return new MediaLoaderFactory(module, studioMediaRepositoryProvider);
    }

    @Override
    public GetMediaDetailsUseCase get() {
        return Preconditions.checkNotNull(module.provideMediaLoader((StudioMediaRepository) studioMediaRepositoryProvider.get()));
    }
}
