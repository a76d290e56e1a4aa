/*
 * Gathers the setter calls the view-model factories make after construction; each method only
 * forwards its value to the view model's setter.
 */
package app.core;

import androidx.lifecycle.ViewModel;

/**
 * Sets the injected members of the view models the component's view-model factories make, one
 * method per member.
 */
public final class ViewModelInjector {
    private ViewModelInjector() {
    }

    /**
     * Every factory passes the connection util. Of the view models here only the directors' choices
     * loader keeps it as a member (the recent-media ones take it in their constructors), so it is
     * set there.
     */
    public static void injectConnectionUtil(ViewModel viewModel, ConnectionUtil connectionUtil) {
        // Any other view model passes through unchanged, so this never fails on a view model that
        // lacks the member.
        if (viewModel instanceof BaseDirectorsChoicesLoader) {
            ((BaseDirectorsChoicesLoader) viewModel).setConnectionUtil(connectionUtil);
        }
    }

    /**
     * Java chooses among these overloads by the argument's declared type when compiling, so a view
     * model must extend SearchFilterViewModel or ImageGridViewModel for a call to resolve.
     */
    public static void injectLocaleProvider(SearchFilterViewModel viewModel, LocaleProvider localeProvider) {
        viewModel.setLocaleProvider(localeProvider);
    }

    public static void injectLocaleProvider(ImageGridViewModel viewModel, LocaleProvider localeProvider) {
        viewModel.setLocaleProvider(localeProvider);
    }

    public static void injectResourceProvider(SearchFilterViewModel viewModel, ResourceProvider resourceProvider) {
        viewModel.setResourceProvider(resourceProvider);
    }

    public static void injectFileManager(SearchFilterViewModel viewModel, FileManager fileManager) {
        viewModel.setFileManager(fileManager);
    }
}
