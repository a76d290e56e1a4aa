/*
 * Static setters that store an analytics listener and a ViewModel factory directly into a
 * BaseComposeFragment's fields.
 */
package app.core;

public abstract class FragmentSetters {
    public static void setRequestHandler(BaseComposeFragment fragment, ScreenAnalyticsListener requestHandler) {
        fragment.analyticsManager = requestHandler;
    }

    public static void setViewModelFactory(BaseComposeFragment fragment, final androidx.lifecycle.ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
