/*
 * Holds fifteen dependency providers and turns them into an IapManagerImpl only when get() is
 * called, so nothing is resolved at construction. The providers are raw, so get() casts each
 * result to the parameter type the constructor expects. create and the constructor do the same
 * thing. newInstance is the step get() ends with, and it can be used on its own when the
 * dependencies are already at hand. Whether two get() calls share a dependency depends on the
 * provider passed for it, not on this class.
 */
package app.core;

import javax.inject.Provider;

/**
 * Makes a new IapManagerImpl on every get() from UserManager, ResourceProvider, LocaleProvider,
 * BillingRepository, IapTransactionManager, IapEventManager, MediaLicenseEventManager,
 * AnalyticsManager, OrderCreator, KeyValueLoader, DownloadManager, LicenseCreateUseCase,
 * CheckoutOrderUseCase, ConsumerPreferences, ProductListUseCase.
 */
public final class IapManagerImplFactory implements Provider {
    /**
     * The fields follow the constructor's parameter order exactly, and get() relies on that order
     * when it calls newInstance. All fifteen are public and final, fixed at construction.
     */
    public final Provider userManagerProvider;
    public final Provider resourceProviderProvider;
    public final Provider localeProviderProvider;
    public final Provider billingRepositoryProvider;
    public final Provider iapTransactionManagerProvider;
    public final Provider iapEventManagerProvider;
    public final Provider mediaLicenseEventManagerProvider;
    public final Provider analyticsManagerProvider;
    public final Provider orderCreatorProvider;
    public final Provider keyValueLoaderProvider;
    public final Provider downloadManagerProvider;
    public final Provider licenseCreateUseCaseProvider;
    public final Provider checkoutOrderUseCaseProvider;
    public final Provider consumerPreferencesProvider;
    public final Provider productListUseCaseProvider;

    /**
     * Only stores the providers; none of them is asked for a value here, so a dependency that
     * cannot be built yet does not fail until get().
     */
    public IapManagerImplFactory(Provider userManagerProvider, Provider resourceProviderProvider, Provider localeProviderProvider, Provider billingRepositoryProvider, Provider iapTransactionManagerProvider, Provider iapEventManagerProvider, Provider mediaLicenseEventManagerProvider, Provider analyticsManagerProvider, Provider orderCreatorProvider, Provider keyValueLoaderProvider, Provider downloadManagerProvider, Provider licenseCreateUseCaseProvider, Provider checkoutOrderUseCaseProvider, Provider consumerPreferencesProvider, Provider productListUseCaseProvider) {
        this.userManagerProvider = userManagerProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.localeProviderProvider = localeProviderProvider;
        this.billingRepositoryProvider = billingRepositoryProvider;
        this.iapTransactionManagerProvider = iapTransactionManagerProvider;
        this.iapEventManagerProvider = iapEventManagerProvider;
        this.mediaLicenseEventManagerProvider = mediaLicenseEventManagerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.orderCreatorProvider = orderCreatorProvider;
        this.keyValueLoaderProvider = keyValueLoaderProvider;
        this.downloadManagerProvider = downloadManagerProvider;
        this.licenseCreateUseCaseProvider = licenseCreateUseCaseProvider;
        this.checkoutOrderUseCaseProvider = checkoutOrderUseCaseProvider;
        this.consumerPreferencesProvider = consumerPreferencesProvider;
        this.productListUseCaseProvider = productListUseCaseProvider;
    }

    /**
     * Static form of the constructor, with the same parameters in the same order.
     */
    public static IapManagerImplFactory create(Provider userManagerProvider, Provider resourceProviderProvider, Provider localeProviderProvider, Provider billingRepositoryProvider, Provider iapTransactionManagerProvider, Provider iapEventManagerProvider, Provider mediaLicenseEventManagerProvider, Provider analyticsManagerProvider, Provider orderCreatorProvider, Provider keyValueLoaderProvider, Provider downloadManagerProvider, Provider licenseCreateUseCaseProvider, Provider checkoutOrderUseCaseProvider, Provider consumerPreferencesProvider, Provider productListUseCaseProvider) {
        return new IapManagerImplFactory(userManagerProvider, resourceProviderProvider, localeProviderProvider, billingRepositoryProvider, iapTransactionManagerProvider, iapEventManagerProvider, mediaLicenseEventManagerProvider, analyticsManagerProvider, orderCreatorProvider, keyValueLoaderProvider, downloadManagerProvider, licenseCreateUseCaseProvider, checkoutOrderUseCaseProvider, consumerPreferencesProvider, productListUseCaseProvider);
    }

    /**
     * Takes ready-made dependencies in the IapManagerImpl constructor's order; the eleventh is the
     * platform android.app.DownloadManager, written in full.
     */
    public static IapManagerImpl newInstance(UserManager userManager, ResourceProvider resourceProvider, LocaleProvider localeProvider, BillingRepository billingRepository, IapTransactionManager iapTransactionManager, IapEventManager iapEventManager, MediaLicenseEventManager mediaLicenseEventManager, AnalyticsManager analyticsManager, OrderCreator orderCreator, KeyValueLoader keyValueLoader, android.app.DownloadManager downloadManager, LicenseCreateUseCase licenseCreateUseCase, CheckoutOrderUseCase checkoutOrderUseCase, ConsumerPreferences consumerPreferences, ProductListUseCase productListUseCase) {
        return new IapManagerImpl(userManager, resourceProvider, localeProvider, billingRepository, iapTransactionManager, iapEventManager, mediaLicenseEventManager, analyticsManager, orderCreator, keyValueLoader, downloadManager, licenseCreateUseCase, checkoutOrderUseCase, consumerPreferences, productListUseCase);
    }

    @Override
    public IapManagerImpl get() {
        // Java evaluates the arguments left to right, so the providers are asked in field order,
        // from userManagerProvider to productListUseCaseProvider. If one throws, the later ones
        // are not asked and no manager is built. A provider yielding the wrong type fails its cast
        // with ClassCastException.
        return newInstance((UserManager) userManagerProvider.get(), (ResourceProvider) resourceProviderProvider.get(), (LocaleProvider) localeProviderProvider.get(), (BillingRepository) billingRepositoryProvider.get(), (IapTransactionManager) iapTransactionManagerProvider.get(), (IapEventManager) iapEventManagerProvider.get(), (MediaLicenseEventManager) mediaLicenseEventManagerProvider.get(), (AnalyticsManager) analyticsManagerProvider.get(), (OrderCreator) orderCreatorProvider.get(), (KeyValueLoader) keyValueLoaderProvider.get(), (android.app.DownloadManager) downloadManagerProvider.get(), (LicenseCreateUseCase) licenseCreateUseCaseProvider.get(), (CheckoutOrderUseCase) checkoutOrderUseCaseProvider.get(), (ConsumerPreferences) consumerPreferencesProvider.get(), (ProductListUseCase) productListUseCaseProvider.get());
    }
}
