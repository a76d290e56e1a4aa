/*
 * A Provider whose get() resolves a MyCollectionEventManager from its provider, passes it to
 * ActivityModule.provideErrorMapper and returns that result wrapped in Preconditions.checkNotNull.
 * Until then the module and provider are only stored, and every get() asks both again.
 */
package app.core;

import javax.inject.Provider;

/**
 * Provides the collection event manager from the ActivityModule (MyCollectionEventManager).
 */
public final class ErrorMapperFactory implements Provider {
    public final ActivityModule module;
    public final Provider myCollectionEventManagerProvider;

    public ErrorMapperFactory(ActivityModule module, Provider myCollectionEventManagerProvider) {
        this.module = module;
        this.myCollectionEventManagerProvider = myCollectionEventManagerProvider;
    }

    public static ErrorMapperFactory create(ActivityModule module, Provider myCollectionEventManagerProvider) {
        return new ErrorMapperFactory(module, myCollectionEventManagerProvider);
    }

    @Override
    public MyCollectionEventManager get() {
        return Preconditions.checkNotNull(module.provideErrorMapper((MyCollectionEventManager) myCollectionEventManagerProvider.get()));
    }
}
