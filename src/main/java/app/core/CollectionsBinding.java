/*
 * Inflates its layout once and holds each of its views found by id, so a screen reaches the list,
 * state views and add button without its own lookups. The fields are final and set only in the
 * private constructor, which inflate alone calls.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miririx.consumer.R;
import com.miririx.ui.views.StateMessageView;

/**
 * The views of the fragment_dam_collections layout: the user's collections with their state views
 * and the add button.
 */
public final class CollectionsBinding {
    public final View root;
    public final Space toolbarSpace;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvCollections;
    public final View stateLoading;
    public final StateMessageView emptyView;
    public final StateMessageView errorView;
    public final StateMessageView stateDisconnected;
    public final StateMessageView loggedOutView;
    public final FloatingActionButton addButton;

    /**
     * Each lookup searches below root; an id missing from the inflated tree leaves its field null.
     */
    private CollectionsBinding(View root) {
        this.root = root;
        this.toolbarSpace = root.findViewById(R.id.toolbar_space);
        this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
        this.rvCollections = root.findViewById(R.id.rv_collections);
        this.stateLoading = root.findViewById(R.id.state_loading);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.errorView = root.findViewById(R.id.error_view);
        this.stateDisconnected = root.findViewById(R.id.state_disconnected);
        this.loggedOutView = root.findViewById(R.id.logged_out_view);
        this.addButton = root.findViewById(R.id.fab_action_button);
    }

    public View getRoot() {
        return root;
    }

    /**
     * With attachToParent true, LayoutInflater returns parent itself, so root and all lookups then
     * start from parent.
     */
    public static CollectionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new CollectionsBinding(inflater.inflate(R.layout.fragment_dam_collections, parent, attachToParent));
    }
}
