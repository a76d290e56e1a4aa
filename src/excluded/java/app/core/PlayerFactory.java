/*
 * Builds each Player as a new ExoPlayerImpl from the given context, data source factory and track
 * selector.
 */
package app.core;

import android.content.Context;

/**
 * Factory for {@link Player} instances.
 *
 * @see ExoPlayerImpl
 */
public abstract class PlayerFactory {

    public static Player createPlayer(Context context, DataSourceFactory dataSourceFactory, TrackSelector2 trackSelector, EventLogger eventLogger) {
        return new ExoPlayerImpl(context, dataSourceFactory, trackSelector);
    }
}
