/*
 * Provider that assembles a MediaLicenseViewModel on each get call. The first four providers
 * supply, in order, the license use case, transaction manager, download use case and event manager
 * for the constructor. Only after construction is the fifth provider's ConnectionUtil injected
 * through ViewModelInjector. create and the constructor only store the providers, so nothing is
 * resolved until get runs.
 */
package app.core;

import javax.inject.Provider;

public final class ProviderFactory5 implements Provider {
   public final Provider firstProvider;
   public final Provider secondProvider;
   public final Provider thirdProvider;
   public final Provider fourthProvider;
   public final Provider fifthProvider;

   public ProviderFactory5(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider) {
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
      this.fourthProvider = fourthProvider;
      this.fifthProvider = fifthProvider;
   }

   public static ProviderFactory5 create(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider) {
      return new ProviderFactory5(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
   }

   public static MediaLicenseViewModel createInstance(GetUserLicenseUseCase getUserLicense, IapTransactionManager transactionManager, DownloadMediaLicenseUseCase downloadMediaLicense, MediaLicenseEventManager eventManager) {
      return new MediaLicenseViewModel(getUserLicense, transactionManager, downloadMediaLicense, eventManager);
   }

   @Override
   public MediaLicenseViewModel get() {
      // Each get pulls values from the providers again, so whether dependencies are shared depends
      // on how those providers are scoped.
      MediaLicenseViewModel viewModel = createInstance((GetUserLicenseUseCase)this.firstProvider.get(), (IapTransactionManager)this.secondProvider.get(), (DownloadMediaLicenseUseCase)this.thirdProvider.get(), (MediaLicenseEventManager)this.fourthProvider.get());
      ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil)this.fifthProvider.get());
      return viewModel;
   }
}
