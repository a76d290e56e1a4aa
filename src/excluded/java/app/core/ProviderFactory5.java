package app.core;

/**
 * Builds MediaLicenseViewModel: the first four providers feed the constructor in order, and the
 * fifth supplies the connection util injected afterwards.
 */
public final class ProviderFactory5 implements ObjectFactory {
   public final ContextProvider firstProvider;
   public final ContextProvider secondProvider;
   public final ContextProvider thirdProvider;
   public final ContextProvider fourthProvider;
   public final ContextProvider fifthProvider;

   public ProviderFactory5(ContextProvider firstProvider, ContextProvider secondProvider, ContextProvider thirdProvider, ContextProvider fourthProvider, ContextProvider fifthProvider) {
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
      this.fourthProvider = fourthProvider;
      this.fifthProvider = fifthProvider;
   }

   public static ProviderFactory5 create(ContextProvider firstProvider, ContextProvider secondProvider, ContextProvider thirdProvider, ContextProvider fourthProvider, ContextProvider fifthProvider) {
      return new ProviderFactory5(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
   }

   /**
    * Does not inject the connection util; only get does that.
    */
   public static MediaLicenseViewModel createInstance(GetUserLicenseUseCase getUserLicense, IapTransactionManager transactionManager, DownloadMediaLicenseUseCase downloadMediaLicense, MediaLicenseEventManager eventManager) {
      return new MediaLicenseViewModel(getUserLicense, transactionManager, downloadMediaLicense, eventManager);
   }

   /**
    * Every call asks each provider again and returns a new view model.
    */
   @Override
   public MediaLicenseViewModel get() {
      MediaLicenseViewModel viewModel = createInstance((GetUserLicenseUseCase)this.firstProvider.get(), (IapTransactionManager)this.secondProvider.get(), (DownloadMediaLicenseUseCase)this.thirdProvider.get(), (MediaLicenseEventManager)this.fourthProvider.get());
      BaseViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil)this.fifthProvider.get());
      return viewModel;
   }
}
