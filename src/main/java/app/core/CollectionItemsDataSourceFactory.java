/*
 * Supplies StudioCollectionRepository2 objects to dependency injection: each get() pulls one value
 * from each of four providers and passes them in fixed order to the repository's constructor. The
 * providers are raw-typed, so get() casts each value, and a provider bound to the wrong type fails
 * with ClassCastException only when get() runs. Whether the four inputs are shared or fresh is up
 * to their own providers; the repository itself is always new.
 */
package app.core;

import javax.inject.Provider;

/**
 * Makes a new StudioCollectionRepository2 on every get() from StudioDataSource,
 * DamCollectionRepository, MyCollectionEventManager, AnalyticsManager.
 */
public final class CollectionItemsDataSourceFactory implements Provider {
    public final Provider studioDataSourceProvider;
    public final Provider damCollectionRepositoryProvider;
    public final Provider myCollectionEventManagerProvider;
    public final Provider analyticsManagerProvider;

    public CollectionItemsDataSourceFactory(Provider studioDataSourceProvider, Provider damCollectionRepositoryProvider, Provider myCollectionEventManagerProvider, Provider analyticsManagerProvider) {
        this.studioDataSourceProvider = studioDataSourceProvider;
        this.damCollectionRepositoryProvider = damCollectionRepositoryProvider;
        this.myCollectionEventManagerProvider = myCollectionEventManagerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static CollectionItemsDataSourceFactory create(Provider studioDataSourceProvider, Provider damCollectionRepositoryProvider, Provider myCollectionEventManagerProvider, Provider analyticsManagerProvider) {
        return new CollectionItemsDataSourceFactory(studioDataSourceProvider, damCollectionRepositoryProvider, myCollectionEventManagerProvider, analyticsManagerProvider);
    }

    /**
     * Builds from ready objects without touching any provider; get() goes through here too, so
     * both ways make the same repository.
     */
    public static StudioCollectionRepository2 newInstance(StudioDataSource studioDataSource, DamCollectionRepository damCollectionRepository, MyCollectionEventManager myCollectionEventManager, AnalyticsManager analyticsManager) {
        return new StudioCollectionRepository2(studioDataSource, damCollectionRepository, myCollectionEventManager, analyticsManager);
    }

    @Override
    public StudioCollectionRepository2 get() {
        return newInstance((StudioDataSource) studioDataSourceProvider.get(), (DamCollectionRepository) damCollectionRepositoryProvider.get(), (MyCollectionEventManager) myCollectionEventManagerProvider.get(), (AnalyticsManager) analyticsManagerProvider.get());
    }
}
