/*
 * Supplies a FeaturedImagesViewModel to the dependency graph. get() asks every provider afresh,
 * constructs through newInstance, and only then injects the remaining member. newInstance can also
 * be called directly with the four dependencies already in hand.
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds a new FeaturedImagesViewModel on every get(): the first 4 providers feed its constructor
 * in order (DamCollectionRepository, DamFolderRepository, MyCollectionEventManager,
 * GetCollectionByIdUseCase). The last provider (ConnectionUtil) is set into the new view model
 * after construction.
 */
public final class CollectionViewModelFactory implements Provider {
    /**
     * These are read on every get() and never cached here. Whether two view models share a
     * repository or manager depends on what each provider returns.
     */
    public final Provider damCollectionRepositoryProvider;
    public final Provider damFolderRepositoryProvider;
    public final Provider myCollectionEventManagerProvider;
    public final Provider getCollectionByIdUseCaseProvider;
    public final Provider connectionUtilProvider;

    public CollectionViewModelFactory(Provider damCollectionRepositoryProvider, Provider damFolderRepositoryProvider, Provider myCollectionEventManagerProvider, Provider getCollectionByIdUseCaseProvider, Provider connectionUtilProvider) {
        this.damCollectionRepositoryProvider = damCollectionRepositoryProvider;
        this.damFolderRepositoryProvider = damFolderRepositoryProvider;
        this.myCollectionEventManagerProvider = myCollectionEventManagerProvider;
        this.getCollectionByIdUseCaseProvider = getCollectionByIdUseCaseProvider;
        this.connectionUtilProvider = connectionUtilProvider;
    }

    /**
     * Equivalent to the constructor; each call yields a new, independent factory.
     */
    public static CollectionViewModelFactory create(Provider damCollectionRepositoryProvider, Provider damFolderRepositoryProvider, Provider myCollectionEventManagerProvider, Provider getCollectionByIdUseCaseProvider, Provider connectionUtilProvider) {
        return new CollectionViewModelFactory(damCollectionRepositoryProvider, damFolderRepositoryProvider, myCollectionEventManagerProvider, getCollectionByIdUseCaseProvider, connectionUtilProvider);
    }

    /**
     * Builds the view model without its injected members.
     */
    public static FeaturedImagesViewModel newInstance(DamCollectionRepository damCollectionRepository, DamFolderRepository damFolderRepository, MyCollectionEventManager myCollectionEventManager, GetCollectionByIdUseCase getCollectionByIdUseCase) {
        return new FeaturedImagesViewModel(damCollectionRepository, damFolderRepository, myCollectionEventManager, getCollectionByIdUseCase);
    }

    @Override
    public FeaturedImagesViewModel get() {
        // The providers are raw, so the types are checked only by these casts. A provider
        // returning the wrong type throws ClassCastException here, when get() runs, not when the
        // factory is built.
        FeaturedImagesViewModel viewModel = newInstance((DamCollectionRepository) damCollectionRepositoryProvider.get(), (DamFolderRepository) damFolderRepositoryProvider.get(), (MyCollectionEventManager) myCollectionEventManagerProvider.get(), (GetCollectionByIdUseCase) getCollectionByIdUseCaseProvider.get());
        // Injection needs the finished object, so it must follow construction. A view model
        // obtained from newInstance alone skips this step.
        ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil) connectionUtilProvider.get());
        return viewModel;
    }
}
