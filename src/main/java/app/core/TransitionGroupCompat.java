/*
 * Static helper whose isTransitionGroup forwards through the nested Api class to the platform
 * ViewGroup call unchanged.
 */
package app.core;

import android.view.ViewGroup;

public abstract class TransitionGroupCompat {

    public abstract static class Api {

        public static boolean isTransitionGroup(ViewGroup viewGroup) {
            return viewGroup.isTransitionGroup();
        }
    }

    public static boolean isTransitionGroup(ViewGroup viewGroup) {
        return Api.isTransitionGroup(viewGroup);
    }
}
