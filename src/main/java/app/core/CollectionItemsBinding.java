/*
 * Inflates the collection-items layout once and looks up each of its views by id, so a screen
 * holds typed references instead of calling findViewById itself. The only way to get one is
 * inflate, and the fields are final and set once in the private constructor.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miririx.consumer.R;
import com.miririx.ui.views.StateMessageView;

/**
 * The views of the fragment_collection_items layout: a collection's media grid with its toolbar
 * and state views.
 */
public final class CollectionItemsBinding {
    public final View root;
    public final Toolbar toolbar;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView contentView;
    public final View stateLoading;
    public final StateMessageView emptyView;
    public final StateMessageView errorView;
    public final StateMessageView stateDisconnected;

    /**
     * Each lookup searches below root; a view whose id is absent from the inflated tree leaves its
     * field null.
     */
    private CollectionItemsBinding(View root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.tb_toolbar);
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

    /**
     * With attachToParent true, LayoutInflater returns parent rather than the new layout, so root
     * and every lookup then start from parent.
     */
    public static CollectionItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new CollectionItemsBinding(inflater.inflate(R.layout.fragment_collection_items, parent, attachToParent));
    }
}
