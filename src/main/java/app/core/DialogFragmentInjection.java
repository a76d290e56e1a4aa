/*
 * Static setters that write the view model factory and analytics manager straight into a
 * BaseStateDialogFragment's fields; they must run before the dialog reads those fields.
 */
package app.core;

import androidx.lifecycle.ViewModelProvider;

/**
 * Sets the injected members of a state dialog (BaseStateDialogFragment), one method per field.
 */
public final class DialogFragmentInjection {
    private DialogFragmentInjection() {
    }

    public static void injectViewModelFactory(BaseStateDialogFragment dialog, ViewModelProvider.Factory viewModelFactory) {
        dialog.viewModelFactory = viewModelFactory;
    }

    public static void injectEventTracker(BaseStateDialogFragment dialog, AnalyticsManager analytics) {
        dialog.analytics = analytics;
    }
}
