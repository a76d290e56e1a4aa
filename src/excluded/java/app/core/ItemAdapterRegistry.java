package app.core;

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
 * first Companion.getAdapterMap call.
 */
public abstract class ItemAdapterRegistry {

    public static final Companion COMPANION = new Companion(null);

    public static final Lazy adapterMap = LazyKt.lazy(() -> createAdapterMap());

    public static final Lazy getLazyAdapterMap() {
        return adapterMap;
    }

    public static final HashMap createAdapterMap() {
        // Keys are exact Class objects, so a subclass needs its own entry for a lookup by its
        // class to succeed. Each adapter is a single shared instance.
        return MapBuilder.hashMapOf(PairFactory.to(Image.class, new ImageItemAdapter()), PairFactory.to(Video.class, new VideoItemAdapter()), PairFactory.to(Collection.class, new CollectionItemAdapter()), PairFactory.to(ContentDirectorsChoice.class, new DirectorsChoiceItemAdapter()), PairFactory.to(ContentEligibilitySubscription.class, new EligibilitySubscriptionItemAdapter()), PairFactory.to(ContentEligibility.class, new EligibilityItemAdapter()), PairFactory.to(License.class, new LicenseItemAdapter()), PairFactory.to(Subscription.class, new SubscriptionItemAdapter()), PairFactory.to(HoldingItem.class, new HoldingItemAdapter()));
    }

    /**
     * Builds the view model for one included item, given the included model it belongs to.
     */
    public abstract MediaItemModel createView(IncludedMediaItem item, IncludedMediaGsonModel included);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Unchecked cast of the lazy value; the first call triggers createAdapterMap.
         */
        public final Map getAdapterMap() {
            return (Map)ItemAdapterRegistry.getLazyAdapterMap().getValue();
        }
    }
}
