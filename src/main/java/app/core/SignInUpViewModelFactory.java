/*
 * An injection provider that makes a fresh SignInUpViewModel on every get(), pulling each
 * dependency from its provider at that moment. The constructor and create only store the
 * providers, and nothing is built until get() is called.
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds a new SignInUpViewModel on every get(): the first 2 providers feed its constructor in
 * order (LoginRepository, UserManager). The last provider (ConnectionUtil) is set into the new
 * view model after construction.
 */
public final class SignInUpViewModelFactory implements Provider {
    public final Provider loginRepositoryProvider;
    public final Provider userManagerProvider;
    public final Provider connectionUtilProvider;

    public SignInUpViewModelFactory(Provider loginRepositoryProvider, Provider userManagerProvider, Provider connectionUtilProvider) {
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.userManagerProvider = userManagerProvider;
        this.connectionUtilProvider = connectionUtilProvider;
    }

    public static SignInUpViewModelFactory create(Provider loginRepositoryProvider, Provider userManagerProvider, Provider connectionUtilProvider) {
        return new SignInUpViewModelFactory(loginRepositoryProvider, userManagerProvider, connectionUtilProvider);
    }

    /**
     * Builds the view model without its injected members.
     */
    public static SignInUpViewModel newInstance(LoginRepository loginRepository, UserManager userManager) {
        return new SignInUpViewModel(loginRepository, userManager);
    }

    @Override
    public SignInUpViewModel get() {
        // Constructor dependencies are fetched in declaration order; the casts assume each
        // provider yields the named type, else ClassCastException.
        SignInUpViewModel viewModel = newInstance((LoginRepository) loginRepositoryProvider.get(), (UserManager) userManagerProvider.get());
        // ConnectionUtil is set after construction, so the constructor and init blocks run before
        // it is available.
        ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil) connectionUtilProvider.get());
        return viewModel;
    }
}
