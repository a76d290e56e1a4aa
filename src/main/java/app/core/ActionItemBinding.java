/*
 * Wraps an inflated chooser row and looks up its icon and title views once, so the view holder
 * reads fields instead of searching the tree on each bind.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miririx.consumer.R;

/**
 * The views of the item_collection_chooser_new layout: the chooser's "new collection" row.
 */
public final class ActionItemBinding {
    public final View root;
    public final ImageView iconView;
    public final TextView titleView;

    private ActionItemBinding(View root) {
        this.root = root;
        this.iconView = root.findViewById(R.id.iv_image);
        this.titleView = root.findViewById(R.id.tv_name);
    }

    public View getRoot() {
        return root;
    }

    /**
     * With attachToParent true, LayoutInflater returns the parent rather than the row, so root and
     * both lookups would then be the parent's.
     */
    public static ActionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActionItemBinding(inflater.inflate(R.layout.item_collection_chooser_new, parent, attachToParent));
    }
}
