/*
 * Supplies a new SearchResultsViewModel on each get(): the studio data source and user manager go
 * to the constructor, then the connection helper is injected through ViewModelInjector and the
 * locale provider is set directly on the view model's lateinit property. No instance is cached, so
 * each call yields a separate view model.
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds a new SearchResultsViewModel on every get(): the first 2 providers feed its constructor
 * in order (StudioDataSource, UserManager). The last providers (ConnectionUtil, LocaleProvider)
 * are set into the new view model after construction.
 */
public final class SearchResultsViewModelFactory implements Provider {
    public final Provider studioDataSourceProvider;
    public final Provider userManagerProvider;
    public final Provider connectionUtilProvider;
    public final Provider localeProviderProvider;

    public SearchResultsViewModelFactory(Provider studioDataSourceProvider, Provider userManagerProvider, Provider connectionUtilProvider, Provider localeProviderProvider) {
        this.studioDataSourceProvider = studioDataSourceProvider;
        this.userManagerProvider = userManagerProvider;
        this.connectionUtilProvider = connectionUtilProvider;
        this.localeProviderProvider = localeProviderProvider;
    }

    public static SearchResultsViewModelFactory create(Provider studioDataSourceProvider, Provider userManagerProvider, Provider connectionUtilProvider, Provider localeProviderProvider) {
        return new SearchResultsViewModelFactory(studioDataSourceProvider, userManagerProvider, connectionUtilProvider, localeProviderProvider);
    }

    /**
     * Builds the view model without its injected members.
     */
    public static SearchResultsViewModel newInstance(StudioDataSource studioDataSource, UserManager userManager) {
        return new SearchResultsViewModel(studioDataSource, userManager);
    }

    @Override
    public SearchResultsViewModel get() {
        SearchResultsViewModel viewModel = newInstance((StudioDataSource) studioDataSourceProvider.get(), (UserManager) userManagerProvider.get());
        ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil) connectionUtilProvider.get());
        // The locale provider must be in place before loadPage runs, since the request reads
        // language and country from it; setLocaleProvider is the setter Kotlin makes for that
        // lateinit var.
        viewModel.setLocaleProvider((LocaleProvider) localeProviderProvider.get());
        return viewModel;
    }
}
