/*
 * Inflates the featured collection items layout and looks up its child views once, keeping them in
 * final fields for callers. inflate is the only entry point because the constructor is private,
 * and it passes parent and attachToParent straight to LayoutInflater.inflate. Each field comes
 * from root.findViewById, which gives null when the id is absent from the hierarchy, so any field
 * can be null.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.miririx.consumer.R;
import com.miririx.ui.views.StateMessageView;

/**
 * The views of the fragment_featured_collection_items layout: a featured collection's media under
 * a collapsing app bar with its hero, scrim, toolbar and title, and the state views.
 */
public final class FeaturedCollectionItemsBinding {
    /**
     * Holds what inflate returned; see inflate for the case where that is the parent.
     */
    public final View root;
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView ivHero;
    public final View vToolbarScrim;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView contentView;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final View stateLoading;
    public final StateMessageView errorView;
    public final StateMessageView stateDisconnected;

    /**
     * Every lookup runs once here, so callers reuse the fields instead of searching the hierarchy
     * again.
     */
    private FeaturedCollectionItemsBinding(View root) {
        this.root = root;
        this.appBarLayout = root.findViewById(R.id.abl_app_bar);
        this.collapsingToolbar = root.findViewById(R.id.ctl_collapsing_toolbar);
        this.ivHero = root.findViewById(R.id.iv_hero);
        this.vToolbarScrim = root.findViewById(R.id.v_toolbar_scrim);
        this.toolbar = root.findViewById(R.id.tb_toolbar);
        this.titleText = root.findViewById(R.id.tv_title);
        this.swipeRefreshLayout = root.findViewById(R.id.swipe_refresh);
        this.contentView = root.findViewById(R.id.content_view);
        this.stateLoading = root.findViewById(R.id.state_loading);
        this.errorView = root.findViewById(R.id.error_view);
        this.stateDisconnected = root.findViewById(R.id.state_disconnected);
    }

    public View getRoot() {
        return root;
    }

    /**
     * With attachToParent true, LayoutInflater.inflate returns parent rather than the layout's own
     * root, so root is the parent and every lookup searches the parent's whole hierarchy.
     */
    public static FeaturedCollectionItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FeaturedCollectionItemsBinding(inflater.inflate(R.layout.fragment_featured_collection_items, parent, attachToParent));
    }
}
