/*
 * Builds recent-video collection view models for the dependency graph. Each get asks all ten
 * providers again, in field order, builds the view model from the first nine and hands the tenth
 * to the injector. The connection util therefore comes from two separate providers, one for the
 * constructor and one for the setter. They need not yield the same instance unless their scope
 * makes them do so.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

/**
 * Builds a new RecentVideoCollectionsViewModel on every get(): the first 9 providers feed its
 * constructor in order (MyCollectionSource, RecentVideosUseCase, DamCollectionRepository,
 * ConnectionUtil, MediaViewedEventManager, MediaLicenseEventManager, MyCollectionEventManager,
 * UserManager, CoroutineDispatcher). The last provider (ConnectionUtil) is set into the new view
 * model after construction.
 */
public final class VideoListViewModelFactory implements Provider {
    /**
     * The providers are raw, so get casts their values; a provider wired to the wrong type fails
     * there with ClassCastException rather than at construction.
     */
    public final Provider myCollectionSourceProvider;
    public final Provider recentVideosUseCaseProvider;
    public final Provider damCollectionRepositoryProvider;
    /**
     * Feeds the constructor's ConnectionUtil argument; connectionUtilProvider2 is the separate one
     * used after construction.
     */
    public final Provider connectionUtilProvider;
    public final Provider mediaViewedEventManagerProvider;
    public final Provider mediaLicenseEventManagerProvider;
    public final Provider myCollectionEventManagerProvider;
    public final Provider userManagerProvider;
    public final Provider dispatcherProvider;
    public final Provider connectionUtilProvider2;

    public VideoListViewModelFactory(Provider myCollectionSourceProvider, Provider recentVideosUseCaseProvider, Provider damCollectionRepositoryProvider, Provider connectionUtilProvider, Provider mediaViewedEventManagerProvider, Provider mediaLicenseEventManagerProvider, Provider myCollectionEventManagerProvider, Provider userManagerProvider, Provider dispatcherProvider, Provider connectionUtilProvider2) {
        this.myCollectionSourceProvider = myCollectionSourceProvider;
        this.recentVideosUseCaseProvider = recentVideosUseCaseProvider;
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
     * Does the same as the constructor, so the graph may call either one.
     */
    public static VideoListViewModelFactory create(Provider myCollectionSourceProvider, Provider recentVideosUseCaseProvider, Provider damCollectionRepositoryProvider, Provider connectionUtilProvider, Provider mediaViewedEventManagerProvider, Provider mediaLicenseEventManagerProvider, Provider myCollectionEventManagerProvider, Provider userManagerProvider, Provider dispatcherProvider, Provider connectionUtilProvider2) {
        return new VideoListViewModelFactory(myCollectionSourceProvider, recentVideosUseCaseProvider, damCollectionRepositoryProvider, connectionUtilProvider, mediaViewedEventManagerProvider, mediaLicenseEventManagerProvider, myCollectionEventManagerProvider, userManagerProvider, dispatcherProvider, connectionUtilProvider2);
    }

    /**
     * Builds the view model without its injected members.
     */
    public static RecentVideoCollectionsViewModel newInstance(MyCollectionSource myCollectionSource, RecentVideosUseCase recentVideosUseCase, DamCollectionRepository damCollectionRepository, ConnectionUtil connectionUtil, MediaViewedEventManager mediaViewedEventManager, MediaLicenseEventManager mediaLicenseEventManager, MyCollectionEventManager myCollectionEventManager, UserManager userManager, CoroutineDispatcher dispatcher) {
        // Unlike the view models of the other factories here, this one takes the connection util
        // as a constructor argument, so it has the util from construction on.
        return new RecentVideoCollectionsViewModel(myCollectionSource, recentVideosUseCase, damCollectionRepository, connectionUtil, mediaViewedEventManager, mediaLicenseEventManager, myCollectionEventManager, userManager, dispatcher);
    }

    @Override
    public RecentVideoCollectionsViewModel get() {
        // The nine providers are asked in argument order, each once per call, so a provider with
        // no scope gives each new view model its own instance.
        RecentVideoCollectionsViewModel viewModel = newInstance((MyCollectionSource) myCollectionSourceProvider.get(), (RecentVideosUseCase) recentVideosUseCaseProvider.get(), (DamCollectionRepository) damCollectionRepositoryProvider.get(), (ConnectionUtil) connectionUtilProvider.get(), (MediaViewedEventManager) mediaViewedEventManagerProvider.get(), (MediaLicenseEventManager) mediaLicenseEventManagerProvider.get(), (MyCollectionEventManager) myCollectionEventManagerProvider.get(), (UserManager) userManagerProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
        // Runs after construction; the injector sets the util only when the view model is a
        // directors' choices loader.
        ViewModelInjector.injectConnectionUtil(viewModel, (ConnectionUtil) connectionUtilProvider2.get());
        return viewModel;
    }
}
