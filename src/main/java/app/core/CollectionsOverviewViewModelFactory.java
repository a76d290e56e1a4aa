/*
 * Supplies FolderCollectionViewModel objects to dependency injection, one new object per get().
 * ConnectionUtil is set only after the constructor returns, so nothing run during construction can
 * count on it from this path. The other three inputs are asked of their providers again on every
 * call.
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds a new FolderCollectionViewModel on every get(): the first 3 providers feed its
 * constructor in order (DamFolderRepository, DamCollectionRepository, MyCollectionEventManager).
 * The last provider (ConnectionUtil) is set into the new view model after construction.
 */
public final class CollectionsOverviewViewModelFactory implements Provider {
    /**
     * Raw-typed providers: get() casts each result, so a mismatched binding fails with
     * ClassCastException only when get() runs.
     */
    public final Provider damFolderRepositoryProvider;
    public final Provider damCollectionRepositoryProvider;
    public final Provider myCollectionEventManagerProvider;
    public final Provider connectionUtilProvider;

    public CollectionsOverviewViewModelFactory(Provider damFolderRepositoryProvider, Provider damCollectionRepositoryProvider, Provider myCollectionEventManagerProvider, Provider connectionUtilProvider) {
        this.damFolderRepositoryProvider = damFolderRepositoryProvider;
        this.damCollectionRepositoryProvider = damCollectionRepositoryProvider;
        this.myCollectionEventManagerProvider = myCollectionEventManagerProvider;
        this.connectionUtilProvider = connectionUtilProvider;
    }

    public static CollectionsOverviewViewModelFactory create(Provider damFolderRepositoryProvider, Provider damCollectionRepositoryProvider, Provider myCollectionEventManagerProvider, Provider connectionUtilProvider) {
        return new CollectionsOverviewViewModelFactory(damFolderRepositoryProvider, damCollectionRepositoryProvider, myCollectionEventManagerProvider, connectionUtilProvider);
    }

    /**
     * Builds the view model without its injected members.
     */
    public static FolderCollectionViewModel newInstance(DamFolderRepository damFolderRepository, DamCollectionRepository damCollectionRepository, MyCollectionEventManager myCollectionEventManager) {
        // Here the folder repository comes before the collection repository, the reverse of the
        // order FeaturedImagesViewModel and DamCollectionViewModel take them in.
        return new FolderCollectionViewModel(damFolderRepository, damCollectionRepository, myCollectionEventManager);
    }

    @Override
    public FolderCollectionViewModel get() {
        FolderCollectionViewModel viewModel = newInstance((DamFolderRepository) damFolderRepositoryProvider.get(), (DamCollectionRepository) damCollectionRepositoryProvider.get(), (MyCollectionEventManager) myCollectionEventManagerProvider.get());
        // Without this step the view model holds only its constructor inputs, as newInstance
        // leaves it.
        ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil) connectionUtilProvider.get());
        return viewModel;
    }
}
