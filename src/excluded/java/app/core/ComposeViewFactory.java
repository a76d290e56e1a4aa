/*
 * Wraps an Android ViewGroup in a ViewGroupContainer and returns it typed as a ViewContainer.
 */
package app.core;

import android.view.ViewGroup;

public abstract class ComposeViewFactory {


    public static final ViewContainer create(ViewGroup viewGroup) {
        return new ViewGroupContainer(viewGroup);
    }
}
