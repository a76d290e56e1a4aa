/*
 * The providers are held as raw types, so get() casts each result to the constructor's parameter
 * type, and a provider of the wrong type fails with a ClassCastException only when get() runs.
 * create does the same as the constructor, and newInstance is the bare construction that get()
 * wraps before it sets ConnectionUtil.
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds a new DamCollectionItemsViewModel on every get(): the first 4 providers feed its
 * constructor in order (DamCollectionRepository, DamFolderRepository, MyCollectionEventManager,
 * GetMediaDetailsUseCase). The last provider (ConnectionUtil) is set into the new view model after
 * construction.
 */
public final class BaseCollectionViewModelFactory implements Provider {
    public final Provider damCollectionRepositoryProvider;
    public final Provider damFolderRepositoryProvider;
    public final Provider myCollectionEventManagerProvider;
    public final Provider getMediaDetailsUseCaseProvider;
    public final Provider connectionUtilProvider;

    public BaseCollectionViewModelFactory(Provider damCollectionRepositoryProvider, Provider damFolderRepositoryProvider, Provider myCollectionEventManagerProvider, Provider getMediaDetailsUseCaseProvider, Provider connectionUtilProvider) {
        this.damCollectionRepositoryProvider = damCollectionRepositoryProvider;
        this.damFolderRepositoryProvider = damFolderRepositoryProvider;
        this.myCollectionEventManagerProvider = myCollectionEventManagerProvider;
        this.getMediaDetailsUseCaseProvider = getMediaDetailsUseCaseProvider;
        this.connectionUtilProvider = connectionUtilProvider;
    }

    /**
     * A static shorthand for the constructor that takes the providers in the same order.
     */
    public static BaseCollectionViewModelFactory create(Provider damCollectionRepositoryProvider, Provider damFolderRepositoryProvider, Provider myCollectionEventManagerProvider, Provider getMediaDetailsUseCaseProvider, Provider connectionUtilProvider) {
        return new BaseCollectionViewModelFactory(damCollectionRepositoryProvider, damFolderRepositoryProvider, myCollectionEventManagerProvider, getMediaDetailsUseCaseProvider, connectionUtilProvider);
    }

    /**
     * Builds the view model without its injected members.
     */
    public static DamCollectionItemsViewModel newInstance(DamCollectionRepository damCollectionRepository, DamFolderRepository damFolderRepository, MyCollectionEventManager myCollectionEventManager, GetMediaDetailsUseCase getMediaDetailsUseCase) {
        // A view model made here has no ConnectionUtil unless the caller sets one, as get() does
        // next.
        return new DamCollectionItemsViewModel(damCollectionRepository, damFolderRepository, myCollectionEventManager, getMediaDetailsUseCase);
    }

    @Override
    public DamCollectionItemsViewModel get() {
        // Each provider's get() is called on every call here, so whether view models share a
        // repository or manager depends on how those providers are scoped.
        DamCollectionItemsViewModel viewModel = newInstance((DamCollectionRepository) damCollectionRepositoryProvider.get(), (DamFolderRepository) damFolderRepositoryProvider.get(), (MyCollectionEventManager) myCollectionEventManagerProvider.get(), (GetMediaDetailsUseCase) getMediaDetailsUseCaseProvider.get());
        // ConnectionUtil arrives only after the constructor has returned, so code in the view
        // model's constructor runs before it is set.
        ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil) connectionUtilProvider.get());
        return viewModel;
    }
}
