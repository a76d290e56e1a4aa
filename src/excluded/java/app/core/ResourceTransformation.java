/*
 * Transforms a resource handle for a context and two integers.
 */
package app.core;

import android.content.Context;

public interface ResourceTransformation extends CacheKey {
    ResourceHandle transform(Context context, ResourceHandle resource, int i, int i2);
}
