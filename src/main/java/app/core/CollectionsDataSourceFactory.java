/*
 * Supplies MyCollectionRepositoryImpl objects to dependency injection: each get() pulls one value
 * from each of three providers and passes them in order to a new repository. The providers are
 * raw-typed, so a mismatched binding fails with ClassCastException only when get() runs.
 */
package app.core;

import javax.inject.Provider;

/**
 * Makes a new MyCollectionRepositoryImpl on every get() from StudioDataSource,
 * MyCollectionEventManager, AnalyticsManager.
 */
public final class CollectionsDataSourceFactory implements Provider {
    /**
     * Each provider is asked again on every get(), so whether the inputs are shared is up to them.
     */
    public final Provider studioDataSourceProvider;
    public final Provider myCollectionEventManagerProvider;
    public final Provider analyticsManagerProvider;

    public CollectionsDataSourceFactory(Provider studioDataSourceProvider, Provider myCollectionEventManagerProvider, Provider analyticsManagerProvider) {
        this.studioDataSourceProvider = studioDataSourceProvider;
        this.myCollectionEventManagerProvider = myCollectionEventManagerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static CollectionsDataSourceFactory create(Provider studioDataSourceProvider, Provider myCollectionEventManagerProvider, Provider analyticsManagerProvider) {
        return new CollectionsDataSourceFactory(studioDataSourceProvider, myCollectionEventManagerProvider, analyticsManagerProvider);
    }

    /**
     * Builds from ready objects without any provider; get() also goes through here, so both ways
     * make the same kind of repository.
     */
    public static MyCollectionRepositoryImpl newInstance(StudioDataSource studioDataSource, MyCollectionEventManager myCollectionEventManager, AnalyticsManager analyticsManager) {
        return new MyCollectionRepositoryImpl(studioDataSource, myCollectionEventManager, analyticsManager);
    }

    @Override
    public MyCollectionRepositoryImpl get() {
        return newInstance((StudioDataSource) studioDataSourceProvider.get(), (MyCollectionEventManager) myCollectionEventManagerProvider.get(), (AnalyticsManager) analyticsManagerProvider.get());
    }
}
