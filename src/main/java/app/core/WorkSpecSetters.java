/*
 * Static setters that write collaborators straight into SearchFilterViewModel fields, with no null
 * check. setNetwork sets fileManager, setLoader sets localeProvider and setMonitor sets
 * resourceProvider.
 */
package app.core;

public abstract class WorkSpecSetters {
    public static final void setNetwork(SearchFilterViewModel searchFilterViewModel, FileManager fileManager) {
        searchFilterViewModel.fileManager = fileManager;
    }

    public static final void setLoader(SearchFilterViewModel searchFilterViewModel, LocaleProvider localeProvider) {
        searchFilterViewModel.localeProvider = localeProvider;
    }

    public static final void setMonitor(SearchFilterViewModel searchFilterViewModel, ResourceProvider resourceProvider) {
        searchFilterViewModel.resourceProvider = resourceProvider;
    }
}
