/*
 * Bounded map from image Uri to byte array that evicts the oldest inserted entry once its size
 * exceeds cacheSize.
 */
package app.core;

import com.google.android.exoplayer2.util.Assertions;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ImageByteCache {
    public final LinkedHashMap cache;

    public ImageByteCache(final int cacheSize) {
        // Access order false means eviction follows insertion order, not reads. For example, with
        // cacheSize 2, putting a, b and then c drops a even if a was just read.
        this.cache = new LinkedHashMap(cacheSize + 1, 1.0f, false) {
            @Override
            public boolean removeEldestEntry(Map.Entry eldest) {
                return size() > cacheSize;
            }
        };
    }

    public byte[] get(Uri uri) {
        if (uri == null) {
            return null;
        }
        return (byte[]) this.cache.get(uri);
    }

    public byte[] put(Uri uri, byte[] imageData) {
        return (byte[]) this.cache.put((Uri) Assertions.checkNotNull(uri), (byte[]) Assertions.checkNotNull(imageData));
    }

    public byte[] remove(Uri uri) {
        return (byte[]) this.cache.remove(Assertions.checkNotNull(uri));
    }
}
