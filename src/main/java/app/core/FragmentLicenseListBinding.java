/*
 * Inflates fragment_license_history and looks up each of its views by id once, so a fragment can
 * keep them as final fields. findViewById returns null for an id that is not in the layout, so a
 * field can be null without any error being raised here.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miririx.consumer.R;
import com.miririx.ui.views.StateMessageView;

/**
 * The views of the fragment_license_history layout: one media type's licences under a pull to
 * refresh, the failed purchases link, and the state views.
 */
public final class FragmentLicenseListBinding {
    public final View root;
    public final TextView tvFailedPurchases;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvLicenses;
    public final View loadingView;
    public final StateMessageView emptyView;
    public final StateMessageView errorView;
    public final StateMessageView disconnectedView;

    /**
     * Private: instances come only from inflate.
     */
    private FragmentLicenseListBinding(View root) {
        this.root = root;
        this.tvFailedPurchases = root.findViewById(R.id.tv_failed_purchases);
        // The pull-to-refresh container is srl_licenses; the list inside it is rv_licenses.
        this.swipeRefresh = root.findViewById(R.id.srl_licenses);
        this.rvLicenses = root.findViewById(R.id.rv_licenses);
        this.loadingView = root.findViewById(R.id.loading_view);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.errorView = root.findViewById(R.id.error_view);
        this.disconnectedView = root.findViewById(R.id.disconnected_view);
    }

    /**
     * Returns the same view as the public root field.
     */
    public View getRoot() {
        return root;
    }

    public static FragmentLicenseListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater.inflate returns the parent instead of the
        // layout's root, so the parent becomes root and the lookups search it.
        return new FragmentLicenseListBinding(inflater.inflate(R.layout.fragment_license_history, parent, attachToParent));
    }
}
