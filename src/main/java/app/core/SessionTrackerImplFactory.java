/*
 * Builds a PlayBillingRepository from a context and a transaction manager: get() reads both
 * providers and calls newInstance, which only calls the constructor. Nothing is cached here, so
 * each get() yields a separate repository.
 */
package app.core;

import android.content.Context;

import javax.inject.Provider;

/**
 * Makes a new PlayBillingRepository on every get() from Context, IapTransactionManager.
 */
public final class SessionTrackerImplFactory implements Provider {
    public final Provider contextProvider;
    public final Provider iapTransactionManagerProvider;

    public SessionTrackerImplFactory(Provider contextProvider, Provider iapTransactionManagerProvider) {
        this.contextProvider = contextProvider;
        this.iapTransactionManagerProvider = iapTransactionManagerProvider;
    }

    public static SessionTrackerImplFactory create(Provider contextProvider, Provider iapTransactionManagerProvider) {
        return new SessionTrackerImplFactory(contextProvider, iapTransactionManagerProvider);
    }

    /**
     * Lets a caller that already holds both dependencies build the repository without the
     * providers.
     */
    public static PlayBillingRepository newInstance(Context context, IapTransactionManager iapTransactionManager) {
        return new PlayBillingRepository(context, iapTransactionManager);
    }

    @Override
    public PlayBillingRepository get() {
        // The context is read before the transaction manager, matching the constructor's parameter
        // order.
        return newInstance((Context) contextProvider.get(), (IapTransactionManager) iapTransactionManagerProvider.get());
    }
}
