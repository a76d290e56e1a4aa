/*
 * A provider that builds a new ContextServices on every get call. It uses the Context that the
 * wrapped ContextProvider supplies at that moment.
 */
package app.core;

import android.content.Context;

public final class ContextBoundProvider implements Provider {
    public final ContextProvider contextProvider;

    public ContextBoundProvider(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextBoundProvider create(ContextProvider factory) {
        return new ContextBoundProvider(factory);
    }

    public static ContextServices createWithContext(Context context) {
        return new ContextServices(context);
    }

    @Override
    public ContextServices get() {
        // Nothing is cached, so each call creates a fresh ContextServices.
        return createWithContext((Context) contextProvider.get());
    }
}
