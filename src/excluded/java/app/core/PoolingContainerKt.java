/*
 * View helpers that mark views as pooling containers and keep a pooling listener holder on each
 * view in a view tag. getHolder lazily creates a holder and stores it under listenerHolderTagKey,
 * so adding, removing and releasing all create one on a view that had none. release and
 * releaseChildren call onRelease on the holder of each view they walk. hasPoolingContainerParent
 * walks the ancestors, reading the Boolean tag that setPoolingContainer writes.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.customview.poolingcontainer.R;

import java.util.Iterator;

public abstract class PoolingContainerKt {
    /**
     * Resource ids are used as tag keys, so these entries do not clash with other keyed tags set
     * on the same view.
     */
    public static final int listenerHolderTagKey = R.id.pooling_container_listener_holder_tag;
    public static final int isPoolingContainerTagKey = R.id.is_pooling_container_tag;

    public static final void addPoolingContainerListener(View view, PoolingContainerListener listener) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");
        getHolder(view).addListener(listener);
    }

    public static final void release(final View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Covers every view yielded by ViewKt.getAllViews for this view, unlike releaseChildren,
        // which walks only the views given by ViewGroupKt.getChildren.
        Iterator iterator = ViewKt.getAllViews(view).iterator();
        while (iterator.hasNext()) {
            getHolder((View) iterator.next()).onRelease();
        }
    }

    public static final void releaseChildren(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Iterator iterator = ViewGroupKt.getChildren(viewGroup).iterator();
        while (iterator.hasNext()) {
            getHolder((View) iterator.next()).onRelease();
        }
    }

    public static final PoolingContainerListenerHolder getHolder(View view) {
        // Any other type stored under this key would make the cast throw ClassCastException.
        PoolingContainerListenerHolder existing = (PoolingContainerListenerHolder) view.getTag(listenerHolderTagKey);
        if (existing != null) {
            return existing;
        }
        PoolingContainerListenerHolder created = new PoolingContainerListenerHolder();
        view.setTag(listenerHolderTagKey, created);
        return created;
    }

    public static final boolean isPoolingContainer(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // A missing tag and a non-Boolean tag both count as false.
        Boolean bool = view.getTag(isPoolingContainerTagKey) instanceof Boolean ? (Boolean) view.getTag(isPoolingContainerTagKey) : null;
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    public static final boolean hasPoolingContainerParent(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Iterator iterator = ViewKt.getAncestors(view).iterator();
        while (iterator.hasNext()) {
            ViewParent viewParent = (ViewParent) iterator.next();
            // Ancestors that are not Views, such as a root ViewParent, are skipped rather than
            // ending the search.
            if ((viewParent instanceof View) && isPoolingContainer((View) viewParent)) {
                return true;
            }
        }
        return false;
    }

    public static final void removePoolingContainerListener(View view, PoolingContainerListener listener) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");
        getHolder(view).removeListener(listener);
    }

    public static final void setPoolingContainer(View view, boolean isPoolingContainer) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(isPoolingContainerTagKey, Boolean.valueOf(isPoolingContainer));
    }
}
