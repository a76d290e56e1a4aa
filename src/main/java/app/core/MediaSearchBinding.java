/*
 * inflate is the only way in, since the constructor is private. It inflates
 * fragment_media_search_results, and the constructor looks up eleven views once into public final
 * fields, so callers read fields rather than searching the tree. With attachToParent true the
 * inflater returns the parent, so root is then the parent and every lookup searches all of it.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.miririx.consumer.R;
import com.miririx.consumer.views.DraggableFrameContainer;
import com.miririx.consumer.views.SearchAutocompleteView;
import com.miririx.ui.views.StateMessageView;

/**
 * The views of the fragment_media_search_results layout: the app bar with the search box, the
 * applied filter chips and the result count; the results list with its state views; and the
 * draggable preview of the picture searched by.
 */
public final class MediaSearchBinding {
    public final View root;
    public final AppBarLayout appBarLayout;
    public final SearchAutocompleteView searchAutocompleteView;
    public final RecyclerView rvAppliedFilters;
    public final TextView tvResultCount;
    public final RecyclerView rvMedia;
    public final View stateLoading;
    public final StateMessageView emptyView;
    public final StateMessageView errorView;
    public final StateMessageView stateDisconnected;
    public final DraggableFrameContainer flSearchByImageDraggablePreview;
    public final ImageView ivSearchByImagePreview;

    private MediaSearchBinding(View root) {
        this.root = root;
        // findViewById gives null for any id the tree lacks, so a field can be null here; nothing
        // checks them.
        this.appBarLayout = root.findViewById(R.id.abl_app_bar);
        this.searchAutocompleteView = root.findViewById(R.id.search_autocomplete_view);
        this.rvAppliedFilters = root.findViewById(R.id.rv_applied_filters);
        this.tvResultCount = root.findViewById(R.id.tv_result_count);
        this.rvMedia = root.findViewById(R.id.rv_media);
        this.stateLoading = root.findViewById(R.id.state_loading);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.errorView = root.findViewById(R.id.error_view);
        this.stateDisconnected = root.findViewById(R.id.state_disconnected);
        // The draggable preview container and the image shown in it are looked up separately.
        this.flSearchByImageDraggablePreview = root.findViewById(R.id.fl_search_by_image_draggable_preview);
        this.ivSearchByImagePreview = root.findViewById(R.id.iv_search_by_image_draggable_preview);
    }

    public View getRoot() {
        return root;
    }

    /**
     * When not attaching, parent still supplies the layout params; with a null parent, the layout
     * root's layout_ attributes are dropped.
     */
    public static MediaSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new MediaSearchBinding(inflater.inflate(R.layout.fragment_media_search_results, parent, attachToParent));
    }
}
