/*
 * Accepts Uri models that pass MediaStoreChecks.isSupportedUri. For sizes that
 * MediaStoreChecks.fitsThumbnail accepts, it pairs a CacheKey for the Uri with a thumbnail
 * fetcher. The nested Factory creates a new loader on each build call and ignores the registry.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

public class UriImageLoader implements DataLoader {
    public final Context appContext;

    public static class Factory implements DataLoaderFactory {
        public final Context appContext;

        public Factory(Context context) {
            this.appContext = context;
        }

        @Override
        public DataLoader build(LoaderRegistry registry) {
            return new UriImageLoader(this.appContext);
        }
    }

    public UriImageLoader(Context context) {
        // Stores the application context rather than the given one, so the loader does not keep
        // the caller's context.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public boolean handles(Object model) {
        return canHandleUri((Uri) model);
    }

    @Override
    public DataLoader.LoadData loadDataFor(Object model, int i, int i2, LoadOptions options) {
        return buildLoadData((Uri) model, i, i2, options);
    }

    public boolean canHandleUri(Uri uri) {
        return MediaStoreChecks.isSupportedUri(uri);
    }

    public DataLoader.LoadData buildLoadData(Uri uri, int i, int i2, LoadOptions options) {
        // Any other size returns null, so callers of loadDataFor must allow for getting no load
        // data.
        if (MediaStoreChecks.fitsThumbnail(i, i2)) {
            return new DataLoader.LoadData(new CacheKey(uri), ThumbnailFetchers.forImage(this.appContext, uri));
        }
        return null;
    }
}
