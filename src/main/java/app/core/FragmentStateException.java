/*
 * Base unchecked exception that carries the Fragment it concerns along with a message. The
 * fragment is checked for non-null after the message is passed to the superclass.
 */
package app.core;

import androidx.fragment.app.Fragment;


import kotlin.jvm.internal.Intrinsics;
public abstract class FragmentStateException extends RuntimeException {
    public final Fragment fragment;

    public FragmentStateException(Fragment fragment, String message) {
        super(message);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }

    public final Fragment getFragment() {
        return this.fragment;
    }
}
