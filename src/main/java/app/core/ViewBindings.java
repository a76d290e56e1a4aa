/*
 * Searches each direct child in order with findViewById, which also checks the child itself, and
 * stops at the first match.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lookup that hand-written bindings use: the first view with the id among the root's descendants
 * (the root itself not included), or null.
 */
public final class ViewBindings {

    private ViewBindings() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        // A plain View has no children, so this returns null even when the view's own id matches.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
