/*
 * Hands out the DamCollectionRepository that NetworkModule.provideCollectionsRepository returns
 * for a MyCollectionRepositoryImpl. Each get() asks the provider for that implementation and
 * passes the result through Preconditions.checkNotNull.
 */
package app.core;

import javax.inject.Provider;

/**
 * Provides the collections repository from the NetworkModule (DamCollectionRepository).
 */
public final class CollectionsRepositoryFactory implements Provider {
    /**
     * The module is fixed at construction and reused for every call.
     */
    public final NetworkModule module;
    public final Provider myCollectionRepositoryProvider;

    public CollectionsRepositoryFactory(NetworkModule module, Provider myCollectionRepositoryProvider) {
        this.module = module;
        this.myCollectionRepositoryProvider = myCollectionRepositoryProvider;
    }

    public static CollectionsRepositoryFactory create(NetworkModule module, Provider myCollectionRepositoryProvider) {
        return new CollectionsRepositoryFactory(module, myCollectionRepositoryProvider);
    }

    @Override
    public DamCollectionRepository get() {
        return Preconditions.checkNotNull(module.provideCollectionsRepository((MyCollectionRepositoryImpl) myCollectionRepositoryProvider.get()));
    }
}
