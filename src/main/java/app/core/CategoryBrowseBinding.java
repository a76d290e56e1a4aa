/*
 * inflate inflates fragment_categories, and the private constructor looks up the list and its
 * loading, empty and error views once by id. Callers then read these fields instead of calling
 * findViewById.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.miririx.consumer.R;
import com.miririx.ui.views.StateMessageView;

/**
 * The views of the fragment_categories layout: the list of a media type's categories with its
 * loading, empty and error views.
 */
public final class CategoryBrowseBinding {
    public final View root;
    public final RecyclerView contentView;
    public final View loadingView;
    public final StateMessageView emptyView;
    public final StateMessageView errorView;

    private CategoryBrowseBinding(View root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, so such a field would be null
        // rather than fail here.
        this.contentView = root.findViewById(R.id.content_view);
        this.loadingView = root.findViewById(R.id.loading_view);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.errorView = root.findViewById(R.id.error_view);
    }

    public View getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, LayoutInflater returns the parent instead of the inflated
     * layout. root is then the parent, and the views are looked up inside it.
     */
    public static CategoryBrowseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new CategoryBrowseBinding(inflater.inflate(R.layout.fragment_categories, parent, attachToParent));
    }
}
