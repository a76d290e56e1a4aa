/*
 * Hands out the ActivityModule's billing repository: each get() takes a PlayBillingRepository from
 * its provider and passes it to provideSessionTracker, returning what the module gives back.
 */
package app.core;

import javax.inject.Provider;

/**
 * Provides the Play billing repository from the ActivityModule (BillingRepository).
 */
public final class SessionTrackerFactory implements Provider {
    public final ActivityModule module;
    public final Provider playBillingRepositoryProvider;

    public SessionTrackerFactory(ActivityModule module, Provider playBillingRepositoryProvider) {
        this.module = module;
        this.playBillingRepositoryProvider = playBillingRepositoryProvider;
    }

    public static SessionTrackerFactory create(ActivityModule module, Provider playBillingRepositoryProvider) {
        return new SessionTrackerFactory(module, playBillingRepositoryProvider);
    }

    @Override
    public BillingRepository get() {
        // Whether get() returns the same repository each time depends on the module and the
        // provider, not on this factory, which keeps nothing.
        return Preconditions.checkNotNull(module.provideSessionTracker((PlayBillingRepository) playBillingRepositoryProvider.get()));
    }
}
