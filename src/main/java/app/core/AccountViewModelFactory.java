/*
 * Supplies OnboardingCarouselViewModel instances as a javax.inject Provider, fetching each
 * dependency from its own provider at every get(), so each call yields a new view model.
 * Construction and member injection are split: newInstance builds the object, then
 * ViewModelInjector sets ConnectionUtil. That value is therefore not yet there while the
 * constructor runs, and callers of newInstance alone must inject it themselves.
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds a new OnboardingCarouselViewModel on every get(): the first 1 provider feeds its
 * constructor in order (ResourceProvider). The last provider (ConnectionUtil) is set into the new
 * view model after construction.
 */
public final class AccountViewModelFactory implements Provider {
    /**
     * Raw Provider types, so get() casts what they return; a provider of the wrong type fails
     * there with ClassCastException.
     */
    public final Provider resourceProviderProvider;
    public final Provider connectionUtilProvider;

    public AccountViewModelFactory(Provider resourceProviderProvider, Provider connectionUtilProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
        this.connectionUtilProvider = connectionUtilProvider;
    }

    public static AccountViewModelFactory create(Provider resourceProviderProvider, Provider connectionUtilProvider) {
        return new AccountViewModelFactory(resourceProviderProvider, connectionUtilProvider);
    }

    /**
     * Builds the view model without its injected members.
     */
    public static OnboardingCarouselViewModel newInstance(ResourceProvider resourceProvider) {
        return new OnboardingCarouselViewModel(resourceProvider);
    }

    @Override
    public OnboardingCarouselViewModel get() {
        OnboardingCarouselViewModel viewModel = newInstance((ResourceProvider) resourceProviderProvider.get());
        ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil) connectionUtilProvider.get());
        return viewModel;
    }
}
