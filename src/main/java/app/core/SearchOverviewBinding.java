/*
 * Holds the views of the search overview layout so the fragment can reach them without further
 * lookups: inflate() inflates the layout and the private constructor finds each child once by its
 * id. The fields are final and set only there, so the binding stays tied to the one view tree it
 * was built from.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miririx.consumer.R;
import com.miririx.consumer.views.CategoryOverView;
import com.miririx.consumer.views.SearchAutocompleteView;
import com.miririx.ui.views.StateMessageView;

/**
 * The views of the fragment_search_overview layout: the search box above the popular image and
 * video categories, with the loading and error views.
 */
public final class SearchOverviewBinding {
    public final View root;
    public final SearchAutocompleteView searchView;
    public final View contentView;
    public final CategoryOverView imagesCategoryOverView;
    public final CategoryOverView videosCategoryOverView;
    public final View loadingView;
    public final StateMessageView errorView;

    private SearchOverviewBinding(View root) {
        this.root = root;
        // findViewById gives null for an id that is not in the inflated tree, so any of these
        // fields is null if the layout lacks that view.
        this.searchView = root.findViewById(R.id.search_autocomplete_view);
        this.contentView = root.findViewById(R.id.content_view);
        this.imagesCategoryOverView = root.findViewById(R.id.images_category_over_view);
        this.videosCategoryOverView = root.findViewById(R.id.videos_category_over_view);
        this.loadingView = root.findViewById(R.id.loading_view);
        this.errorView = root.findViewById(R.id.error_view);
    }

    public View getRoot() {
        return root;
    }

    public static SearchOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflater returns the parent rather than the layout's root,
        // so root and every lookup then start from the parent.
        return new SearchOverviewBinding(inflater.inflate(R.layout.fragment_search_overview, parent, attachToParent));
    }
}
