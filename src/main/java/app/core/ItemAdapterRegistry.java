/*
 * Static getAdapters and Companion.getAdapters both return the value of the same Lazy, so every
 * caller shares one map and one adapter instance per model class. createAdapterMap is the builder
 * that the Lazy runs; calling it directly returns a separate, fresh map.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.miririx.api.studio.models.Collection;
import com.miririx.api.studio.models.ContentDirectorsChoice;
import com.miririx.api.studio.models.ContentEligibility;
import com.miririx.api.studio.models.ContentEligibilitySubscription;
import com.miririx.api.studio.models.HoldingItem;
import com.miririx.api.studio.models.Image;
import com.miririx.api.studio.models.IncludedMediaGsonModel;
import com.miririx.api.studio.models.IncludedMediaItem;
import com.miririx.api.studio.models.License;
import com.miririx.api.studio.models.Subscription;
import com.miririx.api.studio.models.Video;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps model classes to the adapters that build their views. The map is built once, lazily, on the
 * first Companion.getAdapters call.
 */
public abstract class ItemAdapterRegistry {

    public static final Companion instance = new Companion(null);

    /**
     * Kotlin's lazy with no mode argument is synchronized, so concurrent first callers still build
     * the map only once.
     */
    public static final Lazy adapterMap = LazyKt.lazy(() -> createAdapterMap());

    public static final Map getAdapters() {
        return instance.getAdapters();
    }

    public static final Lazy getLazyAdapterMap() {
        return adapterMap;
    }

    public static final HashMap createAdapterMap() {
        // Nine entries keyed by exact Class objects. A HashMap lookup with a subclass's Class
        // finds nothing, and ContentEligibility and ContentEligibilitySubscription are separate
        // keys.
        return MapsKt.hashMapOf(TuplesKt.to(Image.class, new ImageItemAdapter()), TuplesKt.to(Video.class, new VideoItemAdapter()), TuplesKt.to(Collection.class, new CollectionItemAdapter()), TuplesKt.to(ContentDirectorsChoice.class, new DirectorsChoiceItemAdapter()), TuplesKt.to(ContentEligibilitySubscription.class, new EligibilitySubscriptionItemAdapter()), TuplesKt.to(ContentEligibility.class, new EligibilityItemAdapter()), TuplesKt.to(License.class, new LicenseItemAdapter()), TuplesKt.to(Subscription.class, new SubscriptionItemAdapter()), TuplesKt.to(HoldingItem.class, new HoldingItemAdapter()));
    }

    /**
     * Implementations turn one item, together with the included model it came from, into an
     * Identifiable.
     */
    public abstract Identifiable createView(IncludedMediaItem item, IncludedMediaGsonModel included);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final Map getAdapters() {
            return (Map)ItemAdapterRegistry.getLazyAdapterMap().getValue();
        }
    }
}
