/*
 * Makes a new CategoryRepository from a Context on every get(); the Context comes from its
 * provider each time, and newInstance lets a caller that already has a Context skip the provider.
 */
package app.core;

import android.content.Context;

import javax.inject.Provider;

/**
 * Makes a new CategoryRepository on every get() from Context.
 */
public final class CollectionSyncImplFactory implements Provider {
    public final Provider contextProvider;

    public CollectionSyncImplFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static CollectionSyncImplFactory create(Provider contextProvider) {
        return new CollectionSyncImplFactory(contextProvider);
    }

    public static CategoryRepository newInstance(Context context) {
        return new CategoryRepository(context);
    }

    @Override
    public CategoryRepository get() {
        return newInstance((Context) contextProvider.get());
    }
}
