/*
 * Each method returns its argument unchanged, binding a concrete type to the type callers ask for,
 * as StudioMediaRepository does for GetMediaDetailsUseCase.
 */
package app.core;

/**
 * Provides the use cases the screens' view models share.
 */
public final class UiModule {

    public GetMediaDetailsUseCase provideMediaLoader(StudioMediaRepository repository) {
        return repository;
    }

    public CategoryRepository provideCollectionSync(CategoryRepository repository) {
        return repository;
    }

    public DownloadMediaLicenseUseCase provideLicenseDownloader(DownloadMediaLicenseUseCase useCase) {
        return useCase;
    }
}
