/*
 * Interface whose default getViewRoot returns null unless an implementer overrides it.
 */
package app.core;

import android.view.View;

public interface ViewRootProvider {
    default public View getViewRoot() {
        return null;
    }
}
