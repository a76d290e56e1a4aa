/*
 * Keeps one snackbar on screen at a time, with a queue of waiting ones, all held in static state
 * shared across the app. show attaches a SnackbarCallback and either displays the snackbar at once
 * or queues it. The callback calls showNext on each dismissal, so queued snackbars appear one
 * after another. showSnackbar dismisses whatever is current first, and dismissForActivity drops
 * queued and current entries that belong to a given activity.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.miririx.ui.R;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public final class SnackbarHost {
    /**
     * Holds the last snackbar given to showSnackbar or polled by showNext, and is null when there
     * is none.
     */
    public static Snackbar currentSnackbar = null;
    public static final SnackbarHost INSTANCE = new SnackbarHost();
    public static Queue<Snackbar> pendingSnackbars = new LinkedBlockingQueue();

    public final BaseTransientBottomBar.BaseCallback<Snackbar> createCallback() {
        return new SnackbarCallback();
    }

    /**
     * Returns null on any throwable, including a null parentView, while a missing navigation
     * anchor only skips the anchoring.
     */
    public static final Snackbar makeSnackbar(View parentView, CharSequence message, int duration) {
        try {
            Intrinsics.checkNotNull(parentView);
            Snackbar snackbar = Snackbar.make(parentView, message == null ? "" : message, duration);
            Intrinsics.checkNotNullExpressionValue(snackbar, "make(...)");
            snackbar.setActionTextColor(parentView.getContext().getResources().getColor(R.color.snackbar_action_text));
            SnackbarExtensions.configure(snackbar, false);
            try {
                snackbar.setAnchorView(R.id.bb_navigation);
                return snackbar;
            } catch (IllegalArgumentException unused) {
                return snackbar;
            }
        } catch (Throwable th) {
            return null;
        }
    }

    public static final void show(Snackbar snackbar, boolean enqueue) {
        if (snackbar == null) {
            return;
        }
        snackbar.addCallback(INSTANCE.createCallback());
        // With enqueue false, the snackbar replaces the current one at once; with enqueue true, it
        // shows immediately only when the queue is empty and nothing is visible.
        if (!enqueue || (pendingSnackbars.isEmpty() && !INSTANCE.isShowing())) {
            INSTANCE.showSnackbar(snackbar);
            return;
        }
        pendingSnackbars.add(snackbar);
        // When nothing is visible, showNext takes the head of the queue, which may be an older
        // snackbar than this one.
        if (!INSTANCE.isShowing()) {
            INSTANCE.showNext();
        }
    }

    public final void showNext() {
        // poll returns null on an empty queue, which also clears currentSnackbar.
        Snackbar nextSnackbar = (Snackbar) pendingSnackbars.poll();
        currentSnackbar = nextSnackbar;
        if (nextSnackbar != null) {
            INSTANCE.showSnackbar(nextSnackbar);
        }
    }

    public final boolean isShowing() {
        Snackbar snackbar = currentSnackbar;
        return snackbar != null && snackbar.isShown();
    }

    public final Snackbar makeRetrySnackbar(View view, String text, int duration, final kotlin.jvm.functions.Function0 retryAction) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(retryAction, "retryAction");
        Snackbar snackbar = Snackbar.make(view, text, duration);
        Intrinsics.checkNotNullExpressionValue(snackbar, "make(...)");
        snackbar.setAction(com.miririx.common.R.string.common_retry, view1 -> retryAction.invoke());
        snackbar.setActionTextColor(view.getResources().getColor(R.color.error, view.getContext().getTheme()));
        return snackbar;
    }

    public final void showSnackbar(Snackbar snackbar) {
        Intrinsics.checkNotNullParameter(snackbar, "snackbar");
        Snackbar current = currentSnackbar;
        // The previous snackbar is dismissed before the new one becomes current.
        if (current != null) {
            current.dismiss();
        }
        currentSnackbar = snackbar;
        snackbar.show();
    }

    public static final void dismissForActivity(Activity parentActivity) {
        Intrinsics.checkNotNullParameter(parentActivity, "parentActivity");
        // Removing through the queue during iteration is allowed because LinkedBlockingQueue
        // iterators are weakly consistent and do not throw ConcurrentModificationException.
        Iterator iterator = pendingSnackbars.iterator();
        while (iterator.hasNext()) {
            Snackbar next = (Snackbar) iterator.next();
            if (Intrinsics.areEqual(ActivityLookup.fromContext(next.getContext()), parentActivity)) {
                pendingSnackbars.remove(next);
            }
        }
        Snackbar it = currentSnackbar;
        // Only the reference is cleared here; dismiss is not called on it.
        if (Intrinsics.areEqual(ActivityLookup.fromContext(it != null ? it.getContext() : null), parentActivity)) {
            currentSnackbar = null;
        }
    }
}
