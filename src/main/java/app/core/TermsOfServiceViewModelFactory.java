/*
 * A Provider that a dependency graph calls for a ready view model. The providers are raw and
 * untyped, so get() casts what each one returns, and a provider of the wrong type fails there with
 * ClassCastException.
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds a new TermsOfServiceViewModel on every get(): the first 1 provider feeds its constructor
 * in order (TermsOfServiceUseCase). The last provider (ConnectionUtil) is set into the new view
 * model after construction.
 */
public final class TermsOfServiceViewModelFactory implements Provider {
    public final Provider termsOfServiceUseCaseProvider;
    public final Provider connectionUtilProvider;

    public TermsOfServiceViewModelFactory(Provider termsOfServiceUseCaseProvider, Provider connectionUtilProvider) {
        this.termsOfServiceUseCaseProvider = termsOfServiceUseCaseProvider;
        this.connectionUtilProvider = connectionUtilProvider;
    }

    /**
     * Same as the constructor: both providers are stored and not called until get().
     */
    public static TermsOfServiceViewModelFactory create(Provider termsOfServiceUseCaseProvider, Provider connectionUtilProvider) {
        return new TermsOfServiceViewModelFactory(termsOfServiceUseCaseProvider, connectionUtilProvider);
    }

    /**
     * Builds the view model without its injected members.
     */
    public static TermsOfServiceViewModel newInstance(TermsOfServiceUseCase termsOfServiceUseCase) {
        return new TermsOfServiceViewModel(termsOfServiceUseCase);
    }

    @Override
    public TermsOfServiceViewModel get() {
        // Construction must come first because ViewModelInjector sets the ConnectionUtil on a
        // built instance; while the constructor runs, that member is not yet set.
        TermsOfServiceViewModel viewModel = newInstance((TermsOfServiceUseCase) termsOfServiceUseCaseProvider.get());
        ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil) connectionUtilProvider.get());
        return viewModel;
    }
}
