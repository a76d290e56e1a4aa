/*
 * Creates a fresh RecentMediaViewModel on each get() by asking ten javax.inject Providers for
 * their values. The first nine values are cast to their expected types and passed, in field order,
 * to newInstance, which only calls the constructor. The tenth, a second ConnectionUtil provider,
 * is asked afterwards, and its value goes to ViewModelInjector.injectConnectionUtil on the
 * finished object. create and the constructor only store the providers, so nothing is resolved
 * until get() runs, and every get() resolves all ten again.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

/**
 * Builds a new RecentMediaViewModel on every get(): the first 9 providers feed its constructor in
 * order (MyCollectionSource, RecentImagesSource, DamCollectionRepository, ConnectionUtil,
 * MediaViewedEventManager, MediaLicenseEventManager, MyCollectionEventManager, UserManager,
 * CoroutineDispatcher). The last provider (ConnectionUtil) is set into the new view model after
 * construction.
 */
public final class EmptyViewModelFactory implements Provider {
    /**
     * These are raw Provider types, so each value is cast in get(). A provider bound to the wrong
     * type fails there with a ClassCastException, not when the factory is made.
     */
    public final Provider myCollectionSourceProvider;
    public final Provider recentImagesSourceProvider;
    public final Provider damCollectionRepositoryProvider;
    public final Provider connectionUtilProvider;
    public final Provider mediaViewedEventManagerProvider;
    public final Provider mediaLicenseEventManagerProvider;
    public final Provider myCollectionEventManagerProvider;
    public final Provider userManagerProvider;
    public final Provider dispatcherProvider;
    /**
     * This is kept apart from connectionUtilProvider. This one feeds only the member injection
     * after construction, while the other feeds the constructor, and each is asked separately on
     * every get().
     */
    public final Provider connectionUtilProvider2;

    public EmptyViewModelFactory(Provider myCollectionSourceProvider, Provider recentImagesSourceProvider, Provider damCollectionRepositoryProvider, Provider connectionUtilProvider, Provider mediaViewedEventManagerProvider, Provider mediaLicenseEventManagerProvider, Provider myCollectionEventManagerProvider, Provider userManagerProvider, Provider dispatcherProvider, Provider connectionUtilProvider2) {
        this.myCollectionSourceProvider = myCollectionSourceProvider;
        this.recentImagesSourceProvider = recentImagesSourceProvider;
        this.damCollectionRepositoryProvider = damCollectionRepositoryProvider;
        this.connectionUtilProvider = connectionUtilProvider;
        this.mediaViewedEventManagerProvider = mediaViewedEventManagerProvider;
        this.mediaLicenseEventManagerProvider = mediaLicenseEventManagerProvider;
        this.myCollectionEventManagerProvider = myCollectionEventManagerProvider;
        this.userManagerProvider = userManagerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.connectionUtilProvider2 = connectionUtilProvider2;
    }

    /**
     * This matches the constructor. The argument order must match the field order: all ten
     * parameters share the raw Provider type, so a swap would compile and fail only at a cast in
     * get().
     */
    public static EmptyViewModelFactory create(Provider myCollectionSourceProvider, Provider recentImagesSourceProvider, Provider damCollectionRepositoryProvider, Provider connectionUtilProvider, Provider mediaViewedEventManagerProvider, Provider mediaLicenseEventManagerProvider, Provider myCollectionEventManagerProvider, Provider userManagerProvider, Provider dispatcherProvider, Provider connectionUtilProvider2) {
        return new EmptyViewModelFactory(myCollectionSourceProvider, recentImagesSourceProvider, damCollectionRepositoryProvider, connectionUtilProvider, mediaViewedEventManagerProvider, mediaLicenseEventManagerProvider, myCollectionEventManagerProvider, userManagerProvider, dispatcherProvider, connectionUtilProvider2);
    }

    /**
     * Builds the view model without its injected members.
     */
    public static RecentMediaViewModel newInstance(MyCollectionSource myCollectionSource, RecentImagesSource recentImagesSource, DamCollectionRepository damCollectionRepository, ConnectionUtil connectionUtil, MediaViewedEventManager mediaViewedEventManager, MediaLicenseEventManager mediaLicenseEventManager, MyCollectionEventManager myCollectionEventManager, UserManager userManager, CoroutineDispatcher dispatcher) {
        return new RecentMediaViewModel(myCollectionSource, recentImagesSource, damCollectionRepository, connectionUtil, mediaViewedEventManager, mediaLicenseEventManager, myCollectionEventManager, userManager, dispatcher);
    }

    @Override
    public RecentMediaViewModel get() {
        RecentMediaViewModel viewModel = newInstance((MyCollectionSource) myCollectionSourceProvider.get(), (RecentImagesSource) recentImagesSourceProvider.get(), (DamCollectionRepository) damCollectionRepositoryProvider.get(), (ConnectionUtil) connectionUtilProvider.get(), (MediaViewedEventManager) mediaViewedEventManagerProvider.get(), (MediaLicenseEventManager) mediaLicenseEventManagerProvider.get(), (MyCollectionEventManager) myCollectionEventManagerProvider.get(), (UserManager) userManagerProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
        // This runs only after newInstance returns, so nothing in the constructor body can rely on
        // this value. Code that calls newInstance directly never gets this step.
        ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil) connectionUtilProvider2.get());
        return viewModel;
    }
}
