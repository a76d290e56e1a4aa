/*
 * Inflates fragment_similar_images and looks up its grid and state views by id once, so a fragment
 * can keep them as final fields. findViewById returns null for an id that is not in the layout, so
 * a field can be null without any error being raised here.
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
 * The views of the fragment_similar_images layout: the grid of similar images under a pull to
 * refresh, with its state views.
 */
public final class FragmentSimilarImagesBinding {
    public final View root;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * The RecyclerView that holds the grid, named contentView after its id.
     */
    public final RecyclerView contentView;
    public final View stateLoading;
    public final StateMessageView emptyView;
    public final StateMessageView errorView;
    public final StateMessageView stateDisconnected;

    /**
     * Private: instances come only from inflate.
     */
    private FragmentSimilarImagesBinding(View root) {
        this.root = root;
        this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
        this.contentView = root.findViewById(R.id.content_view);
        this.stateLoading = root.findViewById(R.id.state_loading);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.errorView = root.findViewById(R.id.error_view);
        this.stateDisconnected = root.findViewById(R.id.state_disconnected);
    }

    public View getRoot() {
        return root;
    }

    public static FragmentSimilarImagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns the parent instead of the layout's root, so
        // the lookups search the parent.
        return new FragmentSimilarImagesBinding(inflater.inflate(R.layout.fragment_similar_images, parent, attachToParent));
    }
}
