package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.miririx.consumer.R;
import com.miririx.ui.views.StateMessageView;

import app.core.ax8;
import app.core.nf1;

public abstract class FeaturedCollectionItemsBinding extends ax8 {
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinatorLayout;
    public final View emptyStateView;
    public final View footerView;
    public final View headerView;
    public final View loadingView;
    public final RecyclerView recyclerView;
    public final StateMessageView stateMessageView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ImageView thumbnailImage;
    public final TextView titleText;

    /**
     * Argument order differs from field order. Callers must pass views in exactly this sequence,
     * for example headerView before stateMessageView and footerView last.
     */
    public FeaturedCollectionItemsBinding(Object bindingComponent, View view, int localFieldCount, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, CollapsingToolbarLayout collapsingToolbarLayout, View headerView, StateMessageView stateMessageView, ImageView imageView, SwipeRefreshLayout swipeRefreshLayout, View emptyStateView, View loadingView, TextView textView, View footerView) {
        super(bindingComponent, view, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.headerView = headerView;
        this.stateMessageView = stateMessageView;
        this.thumbnailImage = imageView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyStateView = emptyStateView;
        this.loadingView = loadingView;
        this.titleText = textView;
        this.footerView = footerView;
    }

    /**
     * Inflates with no binding component. nf1.d() runs before inflation starts.
     */
    public static FeaturedCollectionItemsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        nf1.d();
        return inflateWithBinding(inflater, root, attach, (Object) null);
    }

    public static FeaturedCollectionItemsBinding inflateWithBinding(LayoutInflater inflater, ViewGroup root, boolean attach, Object mBindingComponent) {
        // The cast holds only if the layout's binding is this type or a subclass. Otherwise a
        // ClassCastException is thrown here.
        return (FeaturedCollectionItemsBinding) ax8.u(inflater, R.layout.fragment_featured_collection_items, root, attach, mBindingComponent);
    }
}
