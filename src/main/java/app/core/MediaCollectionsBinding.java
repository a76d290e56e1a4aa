/*
 * Inflates the fragment_media_collections layout and looks up each child view once by id, keeping
 * the results in final fields.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miririx.consumer.R;
import com.miririx.ui.views.StateMessageView;

/**
 * The views of the fragment_media_collections layout: the list of collections under a pull to
 * refresh, and the state views.
 */
public final class MediaCollectionsBinding {
    public final View root;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView contentView;
    public final View loadingView;
    public final StateMessageView emptyView;
    public final StateMessageView errorView;
    public final StateMessageView disconnectedView;

    /**
     * findViewById returns null for an id that is not found under root, so any of these fields may
     * be null; no check is made here.
     */
    private MediaCollectionsBinding(View root) {
        this.root = root;
        this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
        this.contentView = root.findViewById(R.id.content_view);
        this.loadingView = root.findViewById(R.id.loading_view);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.errorView = root.findViewById(R.id.error_view);
        this.disconnectedView = root.findViewById(R.id.disconnected_view);
    }

    public View getRoot() {
        return root;
    }

    /**
     * LayoutInflater.inflate returns the parent itself when attachToParent is true and parent is
     * non-null. In that case root and all lookups use the parent.
     */
    public static MediaCollectionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new MediaCollectionsBinding(inflater.inflate(R.layout.fragment_media_collections, parent, attachToParent));
    }
}
