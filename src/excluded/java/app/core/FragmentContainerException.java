/*
 * An exception built on g09 for a <fragment> tag that would add a fragment to a container. The
 * message names both, and the container is kept in a field.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;

import app.core.g09;

public final class FragmentContainerException extends g09 {
    public final ViewGroup container;

    public FragmentContainerException(Fragment fragment, ViewGroup container) {
        super(fragment, "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.container = container;
    }
}
