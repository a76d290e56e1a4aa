package app.core;

import javax.inject.Provider;

/**
 * Builds a new CollectionVideoList on every get(): the first 4 providers feed its constructor in
 * order (DamCollectionRepository, DamFolderRepository, MyCollectionEventManager,
 * GetCollectionByIdUseCase). The last provider (ConnectionUtil) is set into the new view model
 * after construction.
 */
public final class MediaTabsViewModelFactory implements Provider {
    /**
     * The providers are kept as given. Each get() asks them again, so whether instances are shared
     * between view models depends only on how each provider is scoped.
     */
    public final Provider damCollectionRepositoryProvider;
    public final Provider damFolderRepositoryProvider;
    public final Provider myCollectionEventManagerProvider;
    public final Provider getCollectionByIdUseCaseProvider;
    public final Provider connectionUtilProvider;

    public MediaTabsViewModelFactory(Provider damCollectionRepositoryProvider, Provider damFolderRepositoryProvider, Provider myCollectionEventManagerProvider, Provider getCollectionByIdUseCaseProvider, Provider connectionUtilProvider) {
        this.damCollectionRepositoryProvider = damCollectionRepositoryProvider;
        this.damFolderRepositoryProvider = damFolderRepositoryProvider;
        this.myCollectionEventManagerProvider = myCollectionEventManagerProvider;
        this.getCollectionByIdUseCaseProvider = getCollectionByIdUseCaseProvider;
        this.connectionUtilProvider = connectionUtilProvider;
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static MediaTabsViewModelFactory create(Provider damCollectionRepositoryProvider, Provider damFolderRepositoryProvider, Provider myCollectionEventManagerProvider, Provider getCollectionByIdUseCaseProvider, Provider connectionUtilProvider) {
        return new MediaTabsViewModelFactory(damCollectionRepositoryProvider, damFolderRepositoryProvider, myCollectionEventManagerProvider, getCollectionByIdUseCaseProvider, connectionUtilProvider);
    }

    /**
     * Builds the view model without its injected members.
     */
    public static CollectionVideoList newInstance(DamCollectionRepository damCollectionRepository, DamFolderRepository damFolderRepository, MyCollectionEventManager myCollectionEventManager, GetCollectionByIdUseCase getCollectionByIdUseCase) {
        // A plain constructor call that injects nothing. Code that calls this directly must set
        // ConnectionUtil itself, as get() does.
        return new CollectionVideoList(damCollectionRepository, damFolderRepository, myCollectionEventManager, getCollectionByIdUseCase);
    }

    @Override
    public CollectionVideoList get() {
        // Providers are read in constructor-argument order, one get() each per view model built.
        CollectionVideoList viewModel = newInstance((DamCollectionRepository) damCollectionRepositoryProvider.get(), (DamFolderRepository) damFolderRepositoryProvider.get(), (MyCollectionEventManager) myCollectionEventManagerProvider.get(), (GetCollectionByIdUseCase) getCollectionByIdUseCaseProvider.get());
        // Member injection comes after construction, so nothing the constructor runs can rely on
        // ConnectionUtil being set.
        ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil) connectionUtilProvider.get());
        return viewModel;
    }
}
