/*
 * inflate inflates item_collection_chooser, and the constructor looks up the cover image and the
 * name text once by id for callers to read as fields.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miririx.consumer.R;

/**
 * The views of the item_collection_chooser layout: a collection's cover and name.
 */
public final class CollectionItemBinding {
    public final View root;
    public final ImageView imageView;
    public final TextView nameView;

    private CollectionItemBinding(View root) {
        this.root = root;
        this.imageView = root.findViewById(R.id.iv_image);
        // findViewById returns null for an id the layout lacks.
        this.nameView = root.findViewById(R.id.tv_name);
    }

    public View getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, root is the parent rather than the inflated row, and both views
     * are looked up inside the parent.
     */
    public static CollectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new CollectionItemBinding(inflater.inflate(R.layout.item_collection_chooser, parent, attachToParent));
    }
}
