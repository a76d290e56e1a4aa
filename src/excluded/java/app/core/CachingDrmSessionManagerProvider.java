/*
 * Hands out a DRM manager for a media entry. It builds the manager from the entry's DRM settings
 * and reuses it for as long as later entries carry equal settings. getDrmSessionManager first
 * checks for settings and the platform level. Then, under the lock, it compares them with the
 * cached settings and rebuilds only when they differ. createDrmSessionManager wires a license
 * callback carrying the request headers into a new manager. The factory and user agent fields are
 * read only when a manager is built, so later changes reach only managers built after them.
 */
package app.core;

import java.util.Map;

public final class CachingDrmSessionManagerProvider implements DrmManagerProvider {

    /**
     * Guards the cached settings and manager as a pair, so concurrent callers see them change
     * together.
     */
    public final Object lock = new Object();

    public MediaEntry.DrmSettings cachedDrmConfig;
    public DrmManager cachedDrmManager;
    public HttpSource.Factory drmHttpDataSourceFactory;
    public String userAgent;

    @Override
    public DrmManager getDrmSessionManager(MediaEntry mediaItem) {
        Preconditions2.checkNotNull(mediaItem.localConfig);
        MediaEntry.DrmSettings drmConfig = mediaItem.localConfig.drmSettings;

        // Entries without DRM settings, and platforms below SDK 18, get the NONE manager and leave
        // the cache untouched.
        if (drmConfig == null || PlatformUtils.SDK_INT < 18) {
            return DrmManager.NONE;
        }
        synchronized (lock) {
            // Equality, not identity, decides reuse: an entry with equal settings gets the same
            // manager back, while different settings replace the cached one.
            if (!PlatformUtils.areEqual(drmConfig, cachedDrmConfig)) {
                cachedDrmConfig = drmConfig;
                cachedDrmManager = createDrmSessionManager(drmConfig);
            }
            return Preconditions2.checkNotNull(cachedDrmManager);
        }
    }


    public final DrmManager createDrmSessionManager(MediaEntry.DrmSettings drmConfig) {
        HttpSource.Factory dataSourceFactory =
                drmHttpDataSourceFactory != null
                        ? drmHttpDataSourceFactory
                        : new DefaultHttpSource.Factory().setUserAgent(userAgent);

        // A missing license URI is passed on as null rather than as a string.
        HttpDrmCallback drmCallback = new HttpDrmCallback(drmConfig.licenseUri == null ? null : drmConfig.licenseUri.toString(), drmConfig.forceDefaultLicenseUri, dataSourceFactory);

        // Every license request header from the settings is set on the callback, so each key
        // request carries it.
        for (Map.Entry<String, String> entry : drmConfig.licenseRequestHeaders.entrySet()) {
            drmCallback.setKeyRequestProperty(entry.getKey(), entry.getValue());
        }

        DefaultDrmManager drmSessionManager =
                new DefaultDrmManager.Builder()
                        .setSchemeAndDrmProvider(drmConfig.scheme, FrameworkDrm.DEFAULT_PROVIDER)
                        .setMultiSession(drmConfig.multiSession)
                        .setPlayClearSamplesWithoutKeys(drmConfig.playClearContentWithoutKey)
                        .setUseDrmSessionsForClearContent(IntArrays.toArray(drmConfig.sessionTrackTypes))
                        .build(drmCallback);

        // Mode 0 is applied together with the settings' key set id before the manager is handed
        // out.
        drmSessionManager.setMode(0, drmConfig.getKeySetId());

        return drmSessionManager;
    }

    /**
     * Sets the factory used for DRM license requests. When none is set, a default factory
     * using {@link #userAgent} is created.
     *
     * @param drmHttpDataSourceFactory the factory for license request data sources
     */
    public void setDrmHttpDataSourceFactory(HttpSource.Factory drmHttpDataSourceFactory) {
        this.drmHttpDataSourceFactory = drmHttpDataSourceFactory;
    }

}
