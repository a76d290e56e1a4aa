package app.core;

import androidx.lifecycle.ViewModelProvider;

/**
 * Sets the injected members of a compose screen (BaseComposeFragment): its view-model factory and
 * the listener its screen views are reported to.
 */
public final class FragmentSetters {
    private FragmentSetters() {
    }

    public static void setViewModelFactory(BaseComposeFragment<?> fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void setRequestHandler(BaseComposeFragment<?> fragment, ScreenAnalyticsListener analyticsManager) {
        fragment.analyticsManager = analyticsManager;
    }
}
