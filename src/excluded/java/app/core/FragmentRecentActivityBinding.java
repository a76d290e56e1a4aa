package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miririx.consumer.R;
import com.miririx.consumer.views.RecentMediaItemsView;
import com.miririx.ui.views.StateMessageView;

/**
 * The views of the fragment_recent_media_activity layout: the recently viewed (recentItems, with
 * its clear action), licensed (viewedItems) and collection sections under a swipe refresh, with
 * the state views.
 */
public final class FragmentRecentActivityBinding {
    public final View root;
    public final SwipeRefreshLayout contentView;
    public final RecentMediaItemsView viewedItems;
    public final RecentMediaItemsView recentItems;
    public final RecentMediaItemsView collectionItems;
    public final View stateLoading;
    public final StateMessageView emptyView;
    public final StateMessageView errorView;
    public final StateMessageView disconnectedView;

    private FragmentRecentActivityBinding(View root) {
        this.root = root;
        this.contentView = root.findViewById(R.id.srl_refresh);
        this.viewedItems = root.findViewById(R.id.rmis_recent_licenses);
        this.recentItems = root.findViewById(R.id.rmis_recent_views);
        this.collectionItems = root.findViewById(R.id.rmis_recent_collections);
        this.stateLoading = root.findViewById(R.id.state_loading);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.errorView = root.findViewById(R.id.smv_error);
        this.disconnectedView = root.findViewById(R.id.smv_disconnected);
    }

    public View getRoot() {
        return root;
    }

    public static FragmentRecentActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentRecentActivityBinding(inflater.inflate(R.layout.fragment_recent_media_activity, parent, attachToParent));
    }
}
