/*
 * Lifecycle callback that SnackbarHost.show attaches to each snackbar. It drives the host's queue
 * by showing the next snackbar after a dismissal. When a snackbar is shown, it applies
 * SnackbarExtensions.update if that is needed.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public final class SnackbarCallback extends BaseTransientBottomBar.BaseCallback<Snackbar> {
    @Override
    public void onDismissed(Snackbar transientBottomBar, int event) {
        Intrinsics.checkNotNullParameter(transientBottomBar, "transientBottomBar");
        super.onDismissed(transientBottomBar, event);
        // Event 4 is Material's dismissal caused by another snackbar being shown; skipping it
        // stops showSnackbar's own dismiss from popping the queue a second time.
        if (event != 4) {
            SnackbarHost.INSTANCE.showNext();
        }
    }

    @Override
    public void onShown(Snackbar transientBottomBar) {
        Intrinsics.checkNotNullParameter(transientBottomBar, "transientBottomBar");
        super.onShown(transientBottomBar);
        if (SnackbarExtensions.needsUpdate(transientBottomBar)) {
            SnackbarExtensions.update(transientBottomBar);
        }
    }
}
