/*
 * Reads string key/value flags from a content provider URI and keeps them in a lazily loaded
 * in-memory map, with one shared store per URI. getInstance creates stores and caches them in a
 * static map under the class lock. Each store registers a ContentObserver when it is constructed.
 * invalidate drops the loaded map so that the next getFlagMap call queries the provider again.
 * getFlagMap pairs a volatile field with a private lock for double-checked loading, and
 * clearInstances unregisters each cached observer before emptying the cache.
 */
package app.core;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ContentProviderFlagStore implements FlagSource {
    /**
     * Cache keyed by URI. It is only touched while the class monitor is held, either in
     * getInstance's synchronized block or in the static synchronized clearInstances.
     */
    public static final Map instances = new ArrayMap();
    /**
     * Columns requested from the provider: index 0 is read as the key and index 1 as the value.
     */
    public static final String[] PROJECTION = {"key", "value"};

    public final ContentObserver observer = new FlagObserver(this, null);
    public final Object lock = new Object();
    public final List listeners = new ArrayList();
    public final ContentResolver resolver;
    public final Uri uri;
    /**
     * Null means not yet loaded, invalidated, or failed on the last load. It is volatile so that
     * the unlocked first read in getFlagMap sees a map published by another thread.
     */
    public volatile Map values;

    public static ContentProviderFlagStore getInstance(ContentResolver resolver, Uri uri) {
        ContentProviderFlagStore result;
        synchronized(ContentProviderFlagStore.class) {
            result = (ContentProviderFlagStore) instances.get(uri);
            if (result == null) {
                // If constructing the store throws SecurityException, the method returns null and
                // caches nothing, so a later call for the same URI tries again.
                try {
                    result = new ContentProviderFlagStore(resolver, uri);
                    try {
                        instances.put(uri, result);
                    } catch (SecurityException e) {
                        // the store is still returned even if it could not be cached
                    }
                } catch (SecurityException e) {
                    result = null;
                }
            }
        }
        return result;
    }

    public static synchronized void clearInstances() {
        // Each cached store's observer is removed before the map is cleared, so the dropped stores
        // stop receiving change callbacks.
        for(ContentProviderFlagStore instance : (Collection<ContentProviderFlagStore>) instances.values()) {
            instance.resolver.unregisterContentObserver(instance.observer);
        }
        instances.clear();
    }

    public ContentProviderFlagStore(ContentResolver resolver, Uri uri) {
        // A null resolver or URI fails here, before any observer is registered.
        Objects.requireNonNull(resolver);
        Objects.requireNonNull(uri);
        this.resolver = resolver;
        this.uri = uri;
        // notifyForDescendants is false, so only changes reported for this exact URI reach the
        // observer.
        resolver.registerContentObserver(uri, false, observer);
    }

    @Override
    public final Object getFlag(String name) {
        // Returns null for a name the provider did not supply, and for every name when loading
        // failed.
        return (String) getFlagMap().get(name);
    }

    public final Map getFlagMap() {
        Map loadedValues = values;
        if (loadedValues == null) {
            synchronized (lock) {
                loadedValues = values;
                // The second read under the lock stops two threads that both saw null from
                // querying the provider twice.
                if(loadedValues == null) {
                    // Disk reads are allowed for this thread while the query runs. The previous
                    // policy is restored in finally, even when loading throws.
                    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                    try {
                        loadedValues = (Map) SafeCall.call(() -> {
                                Cursor cursor = this.resolver.query(this.uri, PROJECTION, null, null, null);
                                // A null cursor and an empty result both produce an empty map.
                                // That map is stored, so no further query runs until invalidate.
                                if(cursor == null) {
                                    return Collections.emptyMap();
                                }

                                try {
                                    int count = cursor.getCount();
                                    if(count == 0) {
                                        return Collections.emptyMap();
                                    }

                                    Map rows;
                                    // Up to 256 rows go into an ArrayMap. Larger results use a
                                    // HashMap with initial capacity count and load factor 1.0; for
                                    // example, 300 rows fit without a rehash.
                                    if(count <= 256) {
                                        rows = new ArrayMap(count);
                                    } else {
                                        rows = new HashMap(count, 1.0f);
                                    }

                                    while(cursor.moveToNext()) {
                                        // If a key repeats, the value from the last row read wins.
                                        rows.put(cursor.getString(0), cursor.getString(1));
                                    }

                                    return rows;
                                } finally {
                                    cursor.close();
                                }
                            });
                    } catch (SecurityException | SQLiteException | IllegalStateException ex) {
                        Log.e("ConfigurationContentLoader", "PhenotypeFlag unable to load ContentProvider, using default values");
                        // On failure the field stays null, so this call returns an empty map and
                        // the next call queries the provider again.
                        loadedValues = null;
                    } finally {
                        StrictMode.setThreadPolicy(policy);
                    }

                    values = loadedValues;
                }
            }
        }

        // Callers never receive null: a failed load yields an empty map.
        return loadedValues != null ? loadedValues : Collections.emptyMap();
    }

    public final void invalidate() {
        synchronized(lock) {
            // Because this uses the same lock as loading, a load in progress finishes first and
            // its result is then discarded. FlagCaches.clear also runs under that lock.
            values = null;
            FlagCaches.clear();
        }

        synchronized(this) {
            Iterator i = listeners.iterator();
            if(i.hasNext()) {
                FlagListeners.check(i.next());
                throw null;
            }
        }

    }
}
