/*
 * Holds the provide methods the dependency graph calls for the purchase, licence, download and
 * formatting services. Most build a new object from the given context or resources; three only
 * pass their argument through, exposing an existing implementation under the type named in the
 * return type.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Provides the purchase, licence and media services that the component shares.
 */
public final class ServiceModule {

    /** Transactions are kept in memory; the preferences are not read. */
    public IapTransactionManager provideSettingsStore(SharedPreferences sharedPreferences) {
        return new IapTransactionManager();
    }

    /** The purchase events go out as local broadcasts. */
    public IapBroadcaster provideDatabase(Context context) {
        return new IapBroadcaster(LocalBroadcastManager.getInstance(context));
    }

    public MediaLicenseEventManager provideJsonParser(LicensedContentEmitter emitter) {
        return emitter;
    }

    /**
     * getSystemService can return null when the service is unavailable, so the download manager
     * given out here may be null.
     */
    public android.app.DownloadManager provideDownloadManager(Context context) {
        return (android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public IapManager provideIapManager(IapManagerImpl iapManager) {
        return iapManager;
    }

    public MediaViewedEventManager providePagingConfig(MediaViewedEventManager eventManager) {
        return eventManager;
    }

    /**
     * Each call builds a new formatter from the context and resources; whether one is shared
     * depends on how the graph scopes this method.
     */
    public ImageSizeFormatter provideImageSearchHistory(Context context, ResourceProvider resourceProvider) {
        return new ImageSizeFormatter(context, resourceProvider);
    }

    public VideoSizeFormatter provideVideoSearchHistory(Context context, ResourceProvider resourceProvider) {
        return new VideoSizeFormatter(context, resourceProvider);
    }
}
