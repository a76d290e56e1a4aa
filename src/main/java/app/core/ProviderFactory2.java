/*
 * Provider whose get builds a CategoryListViewModel from the first provider's CategoryRepository,
 * then injects the second provider's ConnectionUtil through ViewModelInjector; both providers are
 * queried on every call.
 */
package app.core;

import javax.inject.Provider;

public final class ProviderFactory2 implements Provider {
   public final Provider firstProvider;
   public final Provider secondProvider;

   public ProviderFactory2(Provider firstProvider, Provider secondProvider) {
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }

   public static ProviderFactory2 create(Provider firstProvider, Provider secondProvider) {
      return new ProviderFactory2(firstProvider, secondProvider);
   }

   public static CategoryListViewModel createInstance(CategoryRepository repository) {
      return new CategoryListViewModel(repository);
   }

   @Override
   public CategoryListViewModel get() {
      CategoryListViewModel viewModel = createInstance((CategoryRepository)this.firstProvider.get());
      ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil)this.secondProvider.get());
      return viewModel;
   }
}
