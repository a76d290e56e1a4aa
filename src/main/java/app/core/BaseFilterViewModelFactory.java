/*
 * The providers are raw types, so get() casts each result, and a provider of the wrong type fails
 * with a ClassCastException only when get() runs. create is a static shorthand for the
 * constructor, and newInstance is the bare construction that get() wraps before it sets
 * ConnectionUtil.
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds a new VideoFilterViewModel on every get(): the first 3 providers feed its constructor in
 * order (CategoryListUseCase, ResourceProvider, ContributorAutocompleteUseCase). The last provider
 * (ConnectionUtil) is set into the new view model after construction.
 */
public final class BaseFilterViewModelFactory implements Provider {
    public final Provider categoryListUseCaseProvider;
    public final Provider resourceProviderProvider;
    public final Provider contributorAutocompleteUseCaseProvider;
    public final Provider connectionUtilProvider;

    public BaseFilterViewModelFactory(Provider categoryListUseCaseProvider, Provider resourceProviderProvider, Provider contributorAutocompleteUseCaseProvider, Provider connectionUtilProvider) {
        this.categoryListUseCaseProvider = categoryListUseCaseProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.contributorAutocompleteUseCaseProvider = contributorAutocompleteUseCaseProvider;
        this.connectionUtilProvider = connectionUtilProvider;
    }

    public static BaseFilterViewModelFactory create(Provider categoryListUseCaseProvider, Provider resourceProviderProvider, Provider contributorAutocompleteUseCaseProvider, Provider connectionUtilProvider) {
        return new BaseFilterViewModelFactory(categoryListUseCaseProvider, resourceProviderProvider, contributorAutocompleteUseCaseProvider, connectionUtilProvider);
    }

    /**
     * Builds the view model without its injected members.
     */
    public static VideoFilterViewModel newInstance(CategoryListUseCase categoryListUseCase, ResourceProvider resourceProvider, ContributorAutocompleteUseCase contributorAutocompleteUseCase) {
        // A view model made this way has no ConnectionUtil unless the caller sets one, as get()
        // does.
        return new VideoFilterViewModel(categoryListUseCase, resourceProvider, contributorAutocompleteUseCase);
    }

    @Override
    public VideoFilterViewModel get() {
        // Every call asks each provider anew, so whether view models share the use cases and
        // ResourceProvider follows the providers' own scopes.
        VideoFilterViewModel viewModel = newInstance((CategoryListUseCase) categoryListUseCaseProvider.get(), (ResourceProvider) resourceProviderProvider.get(), (ContributorAutocompleteUseCase) contributorAutocompleteUseCaseProvider.get());
        // Set only after the constructor returns, so the view model's constructor and initializers
        // cannot see this ConnectionUtil.
        ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil) connectionUtilProvider.get());
        return viewModel;
    }
}
