/*
 * An injection provider that builds a fresh SimilarImagesViewModel on every get(). Five providers
 * are read for the constructor arguments, and then a ConnectionUtil is injected into the built
 * instance before it is returned. The constructor and create only store the providers, so no
 * dependency is resolved until get() is called, and each call resolves them all again.
 */
package app.core;

import android.content.res.Resources;

import javax.inject.Provider;

/**
 * Builds a new SimilarImagesViewModel on every get(): the first 5 providers feed its constructor
 * in order (Resources, SimilarImagesUseCase, DamFolderRepository, DamCollectionRepository,
 * MyCollectionEventManager). The last provider (ConnectionUtil) is set into the new view model
 * after construction.
 */
public final class SimilarImagesViewModelFactory implements Provider {
    /**
     * The providers are raw javax.inject.Provider; get() casts each result to the type the
     * constructor expects, so a wrong binding fails there with ClassCastException.
     */
    public final Provider resourcesProvider;
    public final Provider similarImagesUseCaseProvider;
    public final Provider damFolderRepositoryProvider;
    public final Provider damCollectionRepositoryProvider;
    public final Provider myCollectionEventManagerProvider;
    public final Provider connectionUtilProvider;

    public SimilarImagesViewModelFactory(Provider resourcesProvider, Provider similarImagesUseCaseProvider, Provider damFolderRepositoryProvider, Provider damCollectionRepositoryProvider, Provider myCollectionEventManagerProvider, Provider connectionUtilProvider) {
        this.resourcesProvider = resourcesProvider;
        this.similarImagesUseCaseProvider = similarImagesUseCaseProvider;
        this.damFolderRepositoryProvider = damFolderRepositoryProvider;
        this.damCollectionRepositoryProvider = damCollectionRepositoryProvider;
        this.myCollectionEventManagerProvider = myCollectionEventManagerProvider;
        this.connectionUtilProvider = connectionUtilProvider;
    }

    public static SimilarImagesViewModelFactory create(Provider resourcesProvider, Provider similarImagesUseCaseProvider, Provider damFolderRepositoryProvider, Provider damCollectionRepositoryProvider, Provider myCollectionEventManagerProvider, Provider connectionUtilProvider) {
        return new SimilarImagesViewModelFactory(resourcesProvider, similarImagesUseCaseProvider, damFolderRepositoryProvider, damCollectionRepositoryProvider, myCollectionEventManagerProvider, connectionUtilProvider);
    }

    /**
     * Builds the view model without its injected members.
     */
    public static SimilarImagesViewModel newInstance(Resources resources, SimilarImagesUseCase similarImagesUseCase, DamFolderRepository damFolderRepository, DamCollectionRepository damCollectionRepository, MyCollectionEventManager myCollectionEventManager) {
        // A view model built here alone has no ConnectionUtil until
        // ViewModelInjector.injectConnectionUtil is called on it.
        return new SimilarImagesViewModel(resources, similarImagesUseCase, damFolderRepository, damCollectionRepository, myCollectionEventManager);
    }

    @Override
    public SimilarImagesViewModel get() {
        // All five providers are called on every get(), so whether the dependencies are shared
        // depends on how those providers are scoped.
        SimilarImagesViewModel viewModel = newInstance((Resources) resourcesProvider.get(), (SimilarImagesUseCase) similarImagesUseCaseProvider.get(), (DamFolderRepository) damFolderRepositoryProvider.get(), (DamCollectionRepository) damCollectionRepositoryProvider.get(), (MyCollectionEventManager) myCollectionEventManagerProvider.get());
        // Injected after construction, so code the constructor runs cannot use ConnectionUtil yet.
        ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil) connectionUtilProvider.get());
        return viewModel;
    }
}
