/*
 * Creates FilterOptionsViewModel instances for dependency injection: get() takes a value from each
 * provider, builds the view model through newInstance, then sets its ConnectionUtil with
 * ViewModelInjector. The providers are untyped, so each value is cast to its parameter type, and a
 * provider of another type fails with ClassCastException only when get() runs.
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds a new FilterOptionsViewModel on every get(): the first 3 providers feed its constructor
 * in order (LocaleProvider, CategoryListUseCase, ResourceProvider). The last provider
 * (ConnectionUtil) is set into the new view model after construction.
 */
public final class FilterViewModelFactory implements Provider {
    /**
     * Kept in constructor-argument order; only get() reads them.
     */
    public final Provider localeProviderProvider;
    public final Provider categoryListUseCaseProvider;
    public final Provider resourceProviderProvider;
    public final Provider connectionUtilProvider;

    public FilterViewModelFactory(Provider localeProviderProvider, Provider categoryListUseCaseProvider, Provider resourceProviderProvider, Provider connectionUtilProvider) {
        this.localeProviderProvider = localeProviderProvider;
        this.categoryListUseCaseProvider = categoryListUseCaseProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.connectionUtilProvider = connectionUtilProvider;
    }

    /**
     * A static alias for the constructor, with the same argument order.
     */
    public static FilterViewModelFactory create(Provider localeProviderProvider, Provider categoryListUseCaseProvider, Provider resourceProviderProvider, Provider connectionUtilProvider) {
        return new FilterViewModelFactory(localeProviderProvider, categoryListUseCaseProvider, resourceProviderProvider, connectionUtilProvider);
    }

    /**
     * Builds the view model without its injected members.
     */
    public static FilterOptionsViewModel newInstance(LocaleProvider localeProvider, CategoryListUseCase categoryListUseCase, ResourceProvider resourceProvider) {
        // Gives a view model without ConnectionUtil set; get() adds it afterwards.
        return new FilterOptionsViewModel(localeProvider, categoryListUseCase, resourceProvider);
    }

    @Override
    public FilterOptionsViewModel get() {
        // Every provider's get() is called on each build, so whether dependencies are shared
        // between view models depends on how each provider is scoped.
        FilterOptionsViewModel viewModel = newInstance((LocaleProvider) localeProviderProvider.get(), (CategoryListUseCase) categoryListUseCaseProvider.get(), (ResourceProvider) resourceProviderProvider.get());
        // Set after construction, so the view model's constructor and init code cannot use
        // ConnectionUtil.
        ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil) connectionUtilProvider.get());
        return viewModel;
    }
}
