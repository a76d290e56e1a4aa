/*
 * Builds DirectorsChoicesLoader without caching: each get() pulls a fresh repository and
 * ConnectionUtil, constructs through newInstance, then injects ConnectionUtil with
 * ViewModelInjector. The providers are raw, so a binding of the wrong type only fails as a
 * ClassCastException inside get().
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds a new DirectorsChoicesLoader on every get(): the first 1 provider feeds its constructor
 * in order (DirectorsChoicesRepository). The last provider (ConnectionUtil) is set into the new
 * view model after construction.
 */
public final class DirectionViewModelFactory implements Provider {
    public final Provider directorsChoicesRepositoryProvider;
    public final Provider connectionUtilProvider;

    public DirectionViewModelFactory(Provider directorsChoicesRepositoryProvider, Provider connectionUtilProvider) {
        this.directorsChoicesRepositoryProvider = directorsChoicesRepositoryProvider;
        this.connectionUtilProvider = connectionUtilProvider;
    }

    /**
     * A static twin of the constructor, taking the same two providers in the same order.
     */
    public static DirectionViewModelFactory create(Provider directorsChoicesRepositoryProvider, Provider connectionUtilProvider) {
        return new DirectionViewModelFactory(directorsChoicesRepositoryProvider, connectionUtilProvider);
    }

    /**
     * Builds the view model without its injected members.
     */
    public static DirectorsChoicesLoader newInstance(DirectorsChoicesRepository directorsChoicesRepository) {
        return new DirectorsChoicesLoader(directorsChoicesRepository);
    }

    @Override
    public DirectorsChoicesLoader get() {
        // The constructor runs before ConnectionUtil is set on the next line, so nothing in
        // DirectorsChoicesLoader's constructor can rely on it.
        DirectorsChoicesLoader viewModel = newInstance((DirectorsChoicesRepository) directorsChoicesRepositoryProvider.get());
        ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil) connectionUtilProvider.get());
        return viewModel;
    }
}
