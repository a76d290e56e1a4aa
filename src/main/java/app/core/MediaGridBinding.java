/*
 * inflate is the only way in; it inflates fragment_media_discover, and the private constructor
 * looks up eight views once into public final fields. With attachToParent true the inflater
 * returns the parent, so root is then the parent and every lookup searches all of it.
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
 * The views of the fragment_media_discover layout: the media grid under a pull to refresh, with
 * its loading, empty, error and disconnected views (the last two inside their scroll views).
 */
public final class MediaGridBinding {
    public final View root;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView rvMedia;
    public final View loadingView;
    public final StateMessageView emptyView;
    public final View nsvError;
    public final StateMessageView errorView;
    public final View nsvDisconnected;
    public final StateMessageView disconnectedView;

    private MediaGridBinding(View root) {
        this.root = root;
        // findViewById gives null for an id the tree lacks, so such a field is null rather than
        // failing here.
        this.swipeRefreshLayout = root.findViewById(R.id.srl_refresh);
        this.rvMedia = root.findViewById(R.id.rv_media);
        this.loadingView = root.findViewById(R.id.loading_view);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.nsvError = root.findViewById(R.id.nsv_error);
        this.errorView = root.findViewById(R.id.error_view);
        this.nsvDisconnected = root.findViewById(R.id.nsv_disconnected);
        this.disconnectedView = root.findViewById(R.id.disconnected_view);
    }

    public View getRoot() {
        return root;
    }

    /**
     * When not attaching, parent still supplies the layout params; with a null parent, the layout
     * root's layout_ attributes are dropped.
     */
    public static MediaGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new MediaGridBinding(inflater.inflate(R.layout.fragment_media_discover, parent, attachToParent));
    }
}
