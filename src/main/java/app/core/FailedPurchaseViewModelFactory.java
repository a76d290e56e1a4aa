/*
 * Creates a new FailedPurchasesViewModel on each get() from six javax.inject Providers. The first
 * five values are cast and passed in field order to newInstance, which only calls the constructor.
 * The sixth, a ConnectionUtil, then goes to ViewModelInjector.injectConnectionUtil on the new
 * object. Nothing is resolved until get() runs, and each call resolves all six again.
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds a new FailedPurchasesViewModel on every get(): the first 5 providers feed its constructor
 * in order (IapTransactionManager, IapManager, DateUtil, ResourceProvider, IapEventManager). The
 * last provider (ConnectionUtil) is set into the new view model after construction.
 */
public final class FailedPurchaseViewModelFactory implements Provider {
    /**
     * These are raw Provider types, so a provider bound to the wrong type shows up as a
     * ClassCastException inside get(), not when the factory is made.
     */
    public final Provider iapTransactionManagerProvider;
    public final Provider iapManagerProvider;
    public final Provider dateUtilProvider;
    public final Provider resourceProviderProvider;
    public final Provider iapEventManagerProvider;
    public final Provider connectionUtilProvider;

    public FailedPurchaseViewModelFactory(Provider iapTransactionManagerProvider, Provider iapManagerProvider, Provider dateUtilProvider, Provider resourceProviderProvider, Provider iapEventManagerProvider, Provider connectionUtilProvider) {
        this.iapTransactionManagerProvider = iapTransactionManagerProvider;
        this.iapManagerProvider = iapManagerProvider;
        this.dateUtilProvider = dateUtilProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.iapEventManagerProvider = iapEventManagerProvider;
        this.connectionUtilProvider = connectionUtilProvider;
    }

    /**
     * This matches the constructor. Every parameter is a raw Provider, so swapping two arguments
     * compiles and fails only at a cast in get().
     */
    public static FailedPurchaseViewModelFactory create(Provider iapTransactionManagerProvider, Provider iapManagerProvider, Provider dateUtilProvider, Provider resourceProviderProvider, Provider iapEventManagerProvider, Provider connectionUtilProvider) {
        return new FailedPurchaseViewModelFactory(iapTransactionManagerProvider, iapManagerProvider, dateUtilProvider, resourceProviderProvider, iapEventManagerProvider, connectionUtilProvider);
    }

    /**
     * Builds the view model without its injected members.
     */
    public static FailedPurchasesViewModel newInstance(IapTransactionManager iapTransactionManager, IapManager iapManager, DateUtil dateUtil, ResourceProvider resourceProvider, IapEventManager iapEventManager) {
        return new FailedPurchasesViewModel(iapTransactionManager, iapManager, dateUtil, resourceProvider, iapEventManager);
    }

    @Override
    public FailedPurchasesViewModel get() {
        FailedPurchasesViewModel viewModel = newInstance((IapTransactionManager) iapTransactionManagerProvider.get(), (IapManager) iapManagerProvider.get(), (DateUtil) dateUtilProvider.get(), (ResourceProvider) resourceProviderProvider.get(), (IapEventManager) iapEventManagerProvider.get());
        // This runs after construction, so the constructor cannot use this ConnectionUtil. Callers
        // that use newInstance directly get no injection at all.
        ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil) connectionUtilProvider.get());
        return viewModel;
    }
}
