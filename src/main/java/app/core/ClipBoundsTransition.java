/*
 * An abstract Transition base that exposes a Property for reading and setting a View's clip bounds
 * through ViewCompat, along with the single property key it uses.
 */
package app.core;

import androidx.core.view.ViewCompat;
import androidx.transition.Transition;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

public abstract class ClipBoundsTransition extends Transition {

    private static final String PROPNAME_CLIP = "android:clipBounds:clip";

    /** A Property wrapper around a view's clip bounds, read and written through {@link ViewClipBounds}. */
    public static final Property<View, Rect> CLIP_BOUNDS =
            new Property<View, Rect>(Rect.class, "clipBounds") {
                @Override
                public Rect get(View view) {
                    return ViewCompat.getClipBounds(view);
                }

                @Override
                public void set(View view, Rect clipBounds) {
                    ViewCompat.setClipBounds(view, clipBounds);
                }
            };

    /**
     * Holds the one clip property key in the array form that Transition property lists use.
     */
    public static final String[] TRANSITION_PROPERTIES = { PROPNAME_CLIP };
}
