package app.core;

import androidx.lifecycle.ViewModelProvider;

/**
 * Sets the injected members of a bottom-sheet screen (MvvmBottomSheet): its view-model factory
 * and the analytics manager.
 */
public final class NestedFragmentInjection {
    /**
     * Only static members, so there are no instances.
     */
    private NestedFragmentInjection() {
    }

    public static void injectViewModelFactory(MvvmBottomSheet<?, ?> fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectEventTracker(MvvmBottomSheet<?, ?> fragment, AnalyticsManager analyticsManager) {
        fragment.analyticsManager = analyticsManager;
    }
}
