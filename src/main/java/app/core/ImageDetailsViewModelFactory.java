/*
 * Each get() asks the five providers in field order, constructs the view model from the first
 * four, then sets ConnectionUtil through ViewModelInjector, so the constructor cannot use it. The
 * raw provider results are cast, and a wrong type fails with ClassCastException.
 */
package app.core;

import android.content.res.Resources;

import javax.inject.Provider;

/**
 * Builds a new CollectionsViewModel on every get(): the first 4 providers feed its constructor in
 * order (UserManager, Resources, MyCollectionEventManager, DamCollectionRepository). The last
 * provider (ConnectionUtil) is set into the new view model after construction.
 */
public final class ImageDetailsViewModelFactory implements Provider {
    /**
     * Fields in the order get() asks them: four constructor arguments, then the one injected
     * member.
     */
    public final Provider userManagerProvider;
    public final Provider resourcesProvider;
    public final Provider myCollectionEventManagerProvider;
    public final Provider damCollectionRepositoryProvider;
    public final Provider connectionUtilProvider;

    /**
     * Only stores the providers; no dependency is resolved until get().
     */
    public ImageDetailsViewModelFactory(Provider userManagerProvider, Provider resourcesProvider, Provider myCollectionEventManagerProvider, Provider damCollectionRepositoryProvider, Provider connectionUtilProvider) {
        this.userManagerProvider = userManagerProvider;
        this.resourcesProvider = resourcesProvider;
        this.myCollectionEventManagerProvider = myCollectionEventManagerProvider;
        this.damCollectionRepositoryProvider = damCollectionRepositoryProvider;
        this.connectionUtilProvider = connectionUtilProvider;
    }

    /**
     * Static form of the constructor, with the same parameters in the same order.
     */
    public static ImageDetailsViewModelFactory create(Provider userManagerProvider, Provider resourcesProvider, Provider myCollectionEventManagerProvider, Provider damCollectionRepositoryProvider, Provider connectionUtilProvider) {
        return new ImageDetailsViewModelFactory(userManagerProvider, resourcesProvider, myCollectionEventManagerProvider, damCollectionRepositoryProvider, connectionUtilProvider);
    }

    /**
     * Builds the view model without its injected members.
     */
    public static CollectionsViewModel newInstance(UserManager userManager, Resources resources, MyCollectionEventManager myCollectionEventManager, DamCollectionRepository damCollectionRepository) {
        return new CollectionsViewModel(userManager, resources, myCollectionEventManager, damCollectionRepository);
    }

    @Override
    public CollectionsViewModel get() {
        // Java evaluates the arguments left to right, so UserManager is asked first and Resources
        // second. If any provider throws, no view model is built.
        CollectionsViewModel viewModel = newInstance((UserManager) userManagerProvider.get(), (Resources) resourcesProvider.get(), (MyCollectionEventManager) myCollectionEventManagerProvider.get(), (DamCollectionRepository) damCollectionRepositoryProvider.get());
        ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil) connectionUtilProvider.get());
        return viewModel;
    }
}
