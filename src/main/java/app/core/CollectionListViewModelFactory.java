/*
 * Supplies DamCollectionViewModel objects to dependency injection. Because ConnectionUtil is set
 * only after the constructor returns, nothing the view model does during construction can rely on
 * it being set by this path. Every get() asks each provider again, so one call makes one new view
 * model; whether the repositories, UserManager and Resources behind it are shared depends on their
 * providers.
 */
package app.core;

import android.content.res.Resources;

import javax.inject.Provider;

/**
 * Builds a new DamCollectionViewModel on every get(): the first 4 providers feed its constructor
 * in order (DamCollectionRepository, DamFolderRepository, UserManager, Resources). The last
 * provider (ConnectionUtil) is set into the new view model after construction.
 */
public final class CollectionListViewModelFactory implements Provider {
    /**
     * The providers are raw-typed; get() casts what each returns, so a wrong binding shows up as
     * ClassCastException at get() time, not when the factory is made.
     */
    public final Provider damCollectionRepositoryProvider;
    public final Provider damFolderRepositoryProvider;
    public final Provider userManagerProvider;
    public final Provider resourcesProvider;
    public final Provider connectionUtilProvider;

    public CollectionListViewModelFactory(Provider damCollectionRepositoryProvider, Provider damFolderRepositoryProvider, Provider userManagerProvider, Provider resourcesProvider, Provider connectionUtilProvider) {
        this.damCollectionRepositoryProvider = damCollectionRepositoryProvider;
        this.damFolderRepositoryProvider = damFolderRepositoryProvider;
        this.userManagerProvider = userManagerProvider;
        this.resourcesProvider = resourcesProvider;
        this.connectionUtilProvider = connectionUtilProvider;
    }

    public static CollectionListViewModelFactory create(Provider damCollectionRepositoryProvider, Provider damFolderRepositoryProvider, Provider userManagerProvider, Provider resourcesProvider, Provider connectionUtilProvider) {
        return new CollectionListViewModelFactory(damCollectionRepositoryProvider, damFolderRepositoryProvider, userManagerProvider, resourcesProvider, connectionUtilProvider);
    }

    /**
     * Builds the view model without its injected members.
     */
    public static DamCollectionViewModel newInstance(DamCollectionRepository damCollectionRepository, DamFolderRepository damFolderRepository, UserManager userManager, Resources resources) {
        return new DamCollectionViewModel(damCollectionRepository, damFolderRepository, userManager, resources);
    }

    @Override
    public DamCollectionViewModel get() {
        DamCollectionViewModel viewModel = newInstance((DamCollectionRepository) damCollectionRepositoryProvider.get(), (DamFolderRepository) damFolderRepositoryProvider.get(), (UserManager) userManagerProvider.get(), (Resources) resourcesProvider.get());
        // Without this step the view model holds only its constructor inputs, as newInstance
        // leaves it.
        ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil) connectionUtilProvider.get());
        return viewModel;
    }
}
