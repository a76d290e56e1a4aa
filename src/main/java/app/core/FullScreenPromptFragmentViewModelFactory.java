/*
 * Creates ImageSearchViewModel2 instances for dependency injection, whatever the class name
 * suggests. get() takes a value from each of the five providers, passes the first four to the
 * constructor through newInstance, then sets ConnectionUtil with ViewModelInjector. The providers
 * are untyped, so each value is cast to its parameter type, and a provider of another type fails
 * with ClassCastException only when get() runs, not when the factory is created.
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds a new ImageSearchViewModel2 on every get(): the first 4 providers feed its constructor in
 * order (ImageSearchAutocompleteUseCase, RecentSearchUseCase, UserManager, ResourceProvider). The
 * last provider (ConnectionUtil) is set into the new view model after construction.
 */
public final class FullScreenPromptFragmentViewModelFactory implements Provider {
    /**
     * Kept in constructor-argument order; only get() reads them.
     */
    public final Provider imageSearchAutocompleteUseCaseProvider;
    public final Provider recentSearchUseCaseProvider;
    public final Provider userManagerProvider;
    public final Provider resourceProviderProvider;
    public final Provider connectionUtilProvider;

    public FullScreenPromptFragmentViewModelFactory(Provider imageSearchAutocompleteUseCaseProvider, Provider recentSearchUseCaseProvider, Provider userManagerProvider, Provider resourceProviderProvider, Provider connectionUtilProvider) {
        this.imageSearchAutocompleteUseCaseProvider = imageSearchAutocompleteUseCaseProvider;
        this.recentSearchUseCaseProvider = recentSearchUseCaseProvider;
        this.userManagerProvider = userManagerProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.connectionUtilProvider = connectionUtilProvider;
    }

    /**
     * A static alias for the constructor, with the same argument order.
     */
    public static FullScreenPromptFragmentViewModelFactory create(Provider imageSearchAutocompleteUseCaseProvider, Provider recentSearchUseCaseProvider, Provider userManagerProvider, Provider resourceProviderProvider, Provider connectionUtilProvider) {
        return new FullScreenPromptFragmentViewModelFactory(imageSearchAutocompleteUseCaseProvider, recentSearchUseCaseProvider, userManagerProvider, resourceProviderProvider, connectionUtilProvider);
    }

    /**
     * Builds the view model without its injected members.
     */
    public static ImageSearchViewModel2 newInstance(ImageSearchAutocompleteUseCase imageSearchAutocompleteUseCase, RecentSearchUseCase recentSearchUseCase, UserManager userManager, ResourceProvider resourceProvider) {
        // Gives a view model without ConnectionUtil set; get() adds it afterwards.
        return new ImageSearchViewModel2(imageSearchAutocompleteUseCase, recentSearchUseCase, userManager, resourceProvider);
    }

    @Override
    public ImageSearchViewModel2 get() {
        // Every provider's get() is called on each build, so whether the use cases, UserManager
        // and ResourceProvider are shared between view models depends on how each provider is
        // scoped.
        ImageSearchViewModel2 viewModel = newInstance((ImageSearchAutocompleteUseCase) imageSearchAutocompleteUseCaseProvider.get(), (RecentSearchUseCase) recentSearchUseCaseProvider.get(), (UserManager) userManagerProvider.get(), (ResourceProvider) resourceProviderProvider.get());
        // Set after construction, so the view model's constructor and init code cannot use
        // ConnectionUtil.
        ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil) connectionUtilProvider.get());
        return viewModel;
    }
}
