package app.core;

public final class ProviderFactory2 implements ObjectFactory {
   public final ContextProvider firstProvider;
   public final ContextProvider secondProvider;

   public ProviderFactory2(ContextProvider firstProvider, ContextProvider secondProvider) {
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }

   public static ProviderFactory2 create(ContextProvider firstProvider, ContextProvider secondProvider) {
      return new ProviderFactory2(firstProvider, secondProvider);
   }

   /**
    * Builds the model without the connection util; the caller must inject it.
    */
   public static CategoryListViewModel createInstance(CategoryRepository repository) {
      return new CategoryListViewModel(repository);
   }

   /**
    * Each call builds a new view model and injects the connection util after construction, so the
    * constructor cannot rely on it.
    */
   @Override
   public CategoryListViewModel get() {
      CategoryListViewModel viewModel = createInstance((CategoryRepository)this.firstProvider.get());
      BaseViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil)this.secondProvider.get());
      return viewModel;
   }
}
