/*
 * Inflates one layout and resolves its child views once by id into final fields; callers use
 * inflate and then read the fields or getRoot.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miririx.consumer.R;
import com.miririx.ui.views.StateMessageView;

/**
 * The views of the fragment_dam_collection_chooser layout: the add-to-collection sheet's title and
 * close button, the user's collections and the state views.
 */
public final class DamCollectionChooserBinding {
    public final View root;

    public final ImageButton closeButton;

    public final TextView titleText;

    public final RecyclerView rvCollections;

    public final View stateLoading;

    public final StateMessageView errorView;

    public final StateMessageView stateDisconnected;

    /**
     * Each lookup uses findViewById on the inflated view, which returns null for an id absent from
     * the layout.
     */
    private DamCollectionChooserBinding(View root) {
        this.root = root;
        this.closeButton = root.findViewById(R.id.ib_close);
        this.titleText = root.findViewById(R.id.tv_title);
        this.rvCollections = root.findViewById(R.id.rv_collections);
        this.stateLoading = root.findViewById(R.id.state_loading);
        this.errorView = root.findViewById(R.id.error_view);
        this.stateDisconnected = root.findViewById(R.id.state_disconnected);
    }

    public View getRoot() {
        return root;
    }

    /**
     * With attachToRoot true, LayoutInflater.inflate returns the parent rather than the inflated
     * layout, so root becomes the parent and the lookups search through it.
     */
    public static DamCollectionChooserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new DamCollectionChooserBinding(inflater.inflate(R.layout.fragment_dam_collection_chooser, root, attachToRoot));
    }
}
