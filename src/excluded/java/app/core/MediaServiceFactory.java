/*
 * Builds a MediaService from four injected providers. get() asks each provider for its current
 * value, casts it to the expected type and passes all four to the static provideMediaService. That
 * method delegates to MediaServiceModule and rejects a null result with a
 * NullPointerException-style check. The providers are queried again on every get() call, so
 * whether instances are shared depends on the providers themselves.
 */
package app.core;

import android.content.Context;

public final class MediaServiceFactory implements Factory {
    public final Provider contextProvider;
    public final Provider dataSourceFactoryProvider;
    public final Provider eventLoggerProvider;
    public final Provider trackSelectorProvider;

    /**
     * Parameter order puts the track selector before the event logger, which differs from the
     * field declaration order; create and get follow the parameter order.
     */
    public MediaServiceFactory(Provider contextProvider, Provider dataSourceFactoryProvider, Provider trackSelectorProvider, Provider eventLoggerProvider) {
        this.contextProvider = contextProvider;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.trackSelectorProvider = trackSelectorProvider;
        this.eventLoggerProvider = eventLoggerProvider;
    }

    public static MediaServiceFactory create(Provider contextProvider, Provider dataSourceFactoryProvider, Provider trackSelectorProvider, Provider eventLoggerProvider) {
        return new MediaServiceFactory(contextProvider, dataSourceFactoryProvider, trackSelectorProvider, eventLoggerProvider);
    }

    public static MediaService provideMediaService(Context context, DataSourceFactory dataSourceFactory, TrackSelector2 trackSelector2, EventLogger eventLogger) {
        return (MediaService) Preconditions.checkNotNull(MediaServiceModule.provideMediaService(context, dataSourceFactory, trackSelector2, eventLogger), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MediaService get() {
        return provideMediaService((Context) this.contextProvider.get(), (DataSourceFactory) this.dataSourceFactoryProvider.get(), (TrackSelector2) this.trackSelectorProvider.get(), (EventLogger) this.eventLoggerProvider.get());
    }
}
