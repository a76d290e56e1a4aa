/*
 * Wraps a resource holder whose value is a Bitmap so that it is handed out as a BitmapDrawable
 * built with the given Resources. Size, recycling and initialization are passed straight to the
 * wrapped holder.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapDrawableResource implements ResourceHolder, InitializableResource {
    public final Resources resources;
    public final ResourceHolder resource;

    public BitmapDrawableResource(Resources resources, ResourceHolder resourceHolder) {
        this.resources = (Resources) ArgumentChecks.checkNotNull(resources);
        this.resource = (ResourceHolder) ArgumentChecks.checkNotNull(resourceHolder);
    }

    /**
     * Returns null for a null holder instead of failing the constructor's non-null check, so
     * callers can wrap an optional result directly.
     */
    public static ResourceHolder obtain(Resources resources, ResourceHolder resourceHolder) {
        if (resourceHolder == null) {
            return null;
        }
        return new BitmapDrawableResource(resources, resourceHolder);
    }

    @Override // app.core.InitializableResource
    public void initialize() {
        ResourceHolder resourceHolder = this.resource;
        // Initialization is forwarded only to holders that also implement InitializableResource;
        // others are left alone.
        if (resourceHolder instanceof InitializableResource) {
            ((InitializableResource) resourceHolder).initialize();
        }
    }

    @Override // app.core.ResourceHolder
    public int getSize() {
        return this.resource.getSize();
    }

    @Override // app.core.ResourceHolder
    public void recycle() {
        this.resource.recycle();
    }

    @Override // app.core.ResourceHolder
    public Class getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override // app.core.ResourceHolder
    public BitmapDrawable get() {
        // Builds a new drawable on each call; the cast fails if the wrapped holder does not yield
        // a Bitmap.
        return new BitmapDrawable(this.resources, (Bitmap) this.resource.get());
    }
}
