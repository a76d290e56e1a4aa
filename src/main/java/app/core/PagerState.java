/*
 * Exposes five read-only getters: column and page counts, position, selected index and a loading
 * flag.
 */
package app.core;

public interface PagerState {
    int getColumnCount();

    boolean isLoading();

    int getPageCount();

    int getPosition();

    int getSelectedIndex();
}
