package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.view.View;

/**
 * Accepts only containers that are detached views, or no container at all.
 */
public abstract class AbstractVideoRenderer extends BaseRenderer
{
    public AbstractVideoRenderer(int capacity)
    {
        super(capacity);
    }

    // Default-argument constructor: bit 1 of the mask selects a capacity of 2.
    public AbstractVideoRenderer(int capacity, int mask, DefaultConstructorMarker marker)
    {
        this((mask & 1) != 0 ? 2 : capacity);
    }

    // Only a detached view (or no container at all) is accepted.
    @Override
    public boolean validateView(Playback playback, PlayableMedia media, Object container)
    {
        View view;
        // A container that is not a View is rejected as well. A view with a parent or attached to
        // a window throws before the base check runs.
        if (container != null && (!(container instanceof View) || (view = (View) container).getParent() != null || view.isAttachedToWindow())) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return super.validateView(playback, media, container);
    }
}
