/*
 * Supplies MediaViewedEventManager instances without caching: every get() and newInstance call
 * builds a separate manager. Holders of this provider therefore never share one manager through
 * it.
 */
package app.core;

import javax.inject.Provider;

/**
 * Makes a new MediaViewedEventManager on every get().
 */
public final class PagingConfigImplFactory implements Provider {

    public PagingConfigImplFactory() {
    }

    public static PagingConfigImplFactory create() {
        return new PagingConfigImplFactory();
    }

    public static MediaViewedEventManager newInstance() {
        return new MediaViewedEventManager();
    }

    @Override
    public MediaViewedEventManager get() {
        return newInstance();
    }
}
