package app.core;

/**
 * Provides the collection repositories over the studio API.
 */
public final class NetworkModule {

    public DamCollectionRepository provideCollectionsRepository(MyCollectionRepositoryImpl repository) {
        return repository;
    }

    public DamFolderRepository provideCollectionItemsRepository(StudioCollectionRepository2 repository) {
        return repository;
    }
}
