/*
 * Writes the factory straight into the sign-in activity's public field, replacing any earlier
 * value.
 */
package app.core;

import androidx.lifecycle.ViewModelProvider;

import com.miririx.consumer.activities.SignInBaseActivity;

/**
 * Sets the view-model factory of a sign-in screen.
 */
public final class ViewModelActivityInjection {
    private ViewModelActivityInjection() {
    }

    public static void injectViewModelFactory(SignInBaseActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
