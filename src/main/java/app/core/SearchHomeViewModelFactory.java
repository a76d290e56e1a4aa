/*
 * Supplies a fresh MediaOverviewViewModel each time the graph asks: get() pulls one instance from
 * each of the four providers, builds the view model through newInstance, then pushes the
 * connection helper in through ViewModelInjector. Nothing is cached, so two get() calls give two
 * separate view models. The static create and newInstance let callers build the factory, or a bare
 * view model, without going through an instance.
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds a new MediaOverviewViewModel on every get(): the first 3 providers feed its constructor
 * in order (CategoryRepository, FileManager, ResourceProvider). The last provider (ConnectionUtil)
 * is set into the new view model after construction.
 */
public final class SearchHomeViewModelFactory implements Provider {
    public final Provider categoryRepositoryProvider;
    public final Provider fileManagerProvider;
    public final Provider resourceProviderProvider;
    public final Provider connectionUtilProvider;

    public SearchHomeViewModelFactory(Provider categoryRepositoryProvider, Provider fileManagerProvider, Provider resourceProviderProvider, Provider connectionUtilProvider) {
        this.categoryRepositoryProvider = categoryRepositoryProvider;
        this.fileManagerProvider = fileManagerProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.connectionUtilProvider = connectionUtilProvider;
    }

    public static SearchHomeViewModelFactory create(Provider categoryRepositoryProvider, Provider fileManagerProvider, Provider resourceProviderProvider, Provider connectionUtilProvider) {
        return new SearchHomeViewModelFactory(categoryRepositoryProvider, fileManagerProvider, resourceProviderProvider, connectionUtilProvider);
    }

    /**
     * Builds the view model without its injected members.
     */
    public static MediaOverviewViewModel newInstance(CategoryRepository categoryRepository, FileManager fileManager, ResourceProvider resourceProvider) {
        return new MediaOverviewViewModel(categoryRepository, fileManager, resourceProvider);
    }

    @Override
    public MediaOverviewViewModel get() {
        // The providers are raw, so each get() returns Object and is cast to the constructor's
        // parameter type; the three arguments must keep the constructor's order.
        MediaOverviewViewModel viewModel = newInstance((CategoryRepository) categoryRepositoryProvider.get(), (FileManager) fileManagerProvider.get(), (ResourceProvider) resourceProviderProvider.get());
        // The connection helper goes in only after construction, so the view model's constructor
        // and init code cannot use it yet.
        ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil) connectionUtilProvider.get());
        return viewModel;
    }
}
