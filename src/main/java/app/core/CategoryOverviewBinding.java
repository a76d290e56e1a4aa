/*
 * inflate inflates view_category_overview, and the constructor looks up the header and the list
 * once by id, so callers can use them through fields.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.miririx.consumer.R;
import com.miririx.ui.views.SectionHeaderView;

/**
 * The views of the view_category_overview layout: a header with its show-all button above the
 * list of categories.
 */
public final class CategoryOverviewBinding {
    public final View root;
    public final SectionHeaderView header;
    public final RecyclerView list;

    private CategoryOverviewBinding(View root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks.
        this.header = root.findViewById(R.id.shv_header);
        this.list = root.findViewById(R.id.rv_items);
    }

    public View getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, root is the parent rather than the inflated layout, and both
     * views are looked up inside the parent.
     */
    public static CategoryOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new CategoryOverviewBinding(inflater.inflate(R.layout.view_category_overview, parent, attachToParent));
    }
}
