/*
 * Static setters that write injected members straight into fragment fields. They must run before
 * the fragment reads those fields, for example before createViewModel uses viewModelFactory.
 */
package app.core;

import androidx.lifecycle.ViewModelProvider;

/**
 * Sets the injected members of the list screens (BaseListFragment, and the onboarding pages'
 * CarouselFragment): the view-model factory and the analytics manager.
 */
public final class FragmentInjection {
    /**
     * Private, so the class is never instantiated.
     */
    private FragmentInjection() {
    }

    public static void injectViewModelFactory(BaseListFragment<?, ?> fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectViewModelFactory(CarouselFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectEventTracker(BaseFragment fragment, AnalyticsManager analytics) {
        fragment.analytics = analytics;
    }
}
