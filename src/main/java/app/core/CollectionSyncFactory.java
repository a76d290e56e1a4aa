/*
 * Hands out whatever CategoryRepository UiModule.provideCollectionSync returns for the one it is
 * given, fetching that input from its provider on every get() and passing the result through
 * Preconditions.checkNotNull.
 */
package app.core;

import javax.inject.Provider;

/**
 * Provides the categories from the UiModule (CategoryRepository).
 */
public final class CollectionSyncFactory implements Provider {
    /**
     * The module instance is fixed at construction and reused for every call.
     */
    public final UiModule module;
    public final Provider categoryRepositoryProvider;

    public CollectionSyncFactory(UiModule module, Provider categoryRepositoryProvider) {
        this.module = module;
        this.categoryRepositoryProvider = categoryRepositoryProvider;
    }

    public static CollectionSyncFactory create(UiModule module, Provider categoryRepositoryProvider) {
        return new CollectionSyncFactory(module, categoryRepositoryProvider);
    }

    @Override
    public CategoryRepository get() {
        return Preconditions.checkNotNull(module.provideCollectionSync((CategoryRepository) categoryRepositoryProvider.get()));
    }
}
