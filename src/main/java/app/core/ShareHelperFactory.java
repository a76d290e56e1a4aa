/*
 * An injection provider whose get() asks the ActivityModule's provideShareHelper for a ListenerHub
 * on every call and rejects a null result through Preconditions.checkNotNull.
 */
package app.core;

import javax.inject.Provider;

/**
 * Provides the listener hub of the More screen from the ActivityModule (ListenerHub).
 */
public final class ShareHelperFactory implements Provider {
    public final ActivityModule module;

    public ShareHelperFactory(ActivityModule module) {
        this.module = module;
    }

    public static ShareHelperFactory create(ActivityModule module) {
        return new ShareHelperFactory(module);
    }

    @Override
    public ListenerHub get() {
        return Preconditions.checkNotNull(module.provideShareHelper());
    }
}
