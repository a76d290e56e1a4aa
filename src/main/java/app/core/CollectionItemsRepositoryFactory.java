/*
 * Hands out the DamFolderRepository that NetworkModule returns for a StudioCollectionRepository2.
 * Each get() first asks the provider for that repository, then lets the module decide what to
 * return from it, and passes the result through Preconditions.checkNotNull before handing it on.
 */
package app.core;

import javax.inject.Provider;

/**
 * Provides the collection items repository from the NetworkModule (DamFolderRepository).
 */
public final class CollectionItemsRepositoryFactory implements Provider {
    /**
     * The module is fixed at construction and reused for every call.
     */
    public final NetworkModule module;
    public final Provider studioCollectionRepositoryProvider;

    public CollectionItemsRepositoryFactory(NetworkModule module, Provider studioCollectionRepositoryProvider) {
        this.module = module;
        this.studioCollectionRepositoryProvider = studioCollectionRepositoryProvider;
    }

    public static CollectionItemsRepositoryFactory create(NetworkModule module, Provider studioCollectionRepositoryProvider) {
        return new CollectionItemsRepositoryFactory(module, studioCollectionRepositoryProvider);
    }

    @Override
    public DamFolderRepository get() {
        return Preconditions.checkNotNull(module.provideCollectionItemsRepository((StudioCollectionRepository2) studioCollectionRepositoryProvider.get()));
    }
}
