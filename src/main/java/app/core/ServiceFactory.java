/*
 * Injection provider that builds a new SubscriptionPlansViewModel on every get call. It constructs
 * the view model from three providers and then injects a ConnectionUtil from the fourth.
 */
package app.core;

import javax.inject.Provider;

public final class ServiceFactory implements Provider {
  public final Provider mainThreadProvider;
  public final Provider mainThreadProvider2;
  public final Provider ioDispatcherProvider;
  public final Provider mainDispatcherProvider;

  public ServiceFactory(Provider mainThreadProvider, Provider mainThreadProvider2, Provider ioDispatcherProvider, Provider mainDispatcherProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.mainThreadProvider2 = mainThreadProvider2;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  /**
   * Builds the view model without its ConnectionUtil, which get adds afterwards.
   */
  public static SubscriptionPlansViewModel createService(SubscriptionGateway gateway, ResourceProvider resourceProvider, LocaleProvider localeProvider) {
    return new SubscriptionPlansViewModel(gateway, resourceProvider, localeProvider);
  }

  public static ServiceFactory create(Provider mainThreadProvider, Provider mainThreadProvider2, Provider ioDispatcherProvider, Provider mainDispatcherProvider) {
    return new ServiceFactory(mainThreadProvider, mainThreadProvider2, ioDispatcherProvider, mainDispatcherProvider);
  }

  @Override
  public SubscriptionPlansViewModel get() {
    // Roles follow position, not field names: the first three providers must yield a
    // SubscriptionGateway, a ResourceProvider and a LocaleProvider, or the casts throw.
    SubscriptionPlansViewModel viewModel = createService((SubscriptionGateway)mainThreadProvider.get(), (ResourceProvider)mainThreadProvider2.get(), (LocaleProvider)ioDispatcherProvider.get());
    // This runs after construction, so the constructor cannot rely on ConnectionUtil.
    ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil)mainDispatcherProvider.get());
    return viewModel;
  }
}
