/*
 * Each get() pulls a Context and asks the ServiceModule for the system DownloadManager, with
 * nothing cached; the result goes through Preconditions.checkNotNull. The fully qualified return
 * type keeps it apart from app.core.DownloadManager in this package.
 */
package app.core;

import android.content.Context;

import javax.inject.Provider;

/**
 * Provides the system download manager from the ServiceModule (android.app.DownloadManager).
 */
public final class DownloadManagerFactory implements Provider {
    public final ServiceModule module;
    public final Provider contextProvider;

    public DownloadManagerFactory(ServiceModule module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static DownloadManagerFactory create(ServiceModule module, Provider contextProvider) {
        return new DownloadManagerFactory(module, contextProvider);
    }

    @Override
    public android.app.DownloadManager get() {
        return Preconditions.checkNotNull(module.provideDownloadManager((Context) contextProvider.get()));
    }
}
