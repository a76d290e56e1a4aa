/*
 * Holds direct references to the inflated root and its image view, so a holder reaches them
 * without looking them up again. inflate is the only way to build one, because the constructor is
 * private.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miririx.consumer.R;
import com.miririx.ui.views.CheckableRelativeLayout;

/**
 * The views of the item_grid_media_image layout (an image of a collection's grid) and the item it
 * shows: setItem marks the row checked while its item is selected.
 */
public final class ImageItemBinding {
    public final CheckableRelativeLayout root;
    public final ImageView ivImage;

    private ImageItemBinding(View root) {
        // The cast throws ClassCastException if the layout's root is not a
        // CheckableRelativeLayout.
        this.root = (CheckableRelativeLayout) root;
        // findViewById gives null if the layout has no view with the id iv_image.
        this.ivImage = root.findViewById(R.id.iv_image);
    }

    public View getRoot() {
        return root;
    }

    public void setItem(SelectableMediaItem item) {
        // A null item unchecks the row, the same as an unselected one.
        root.setChecked(item != null && item.isSelected());
    }

    public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ImageItemBinding(inflater.inflate(R.layout.item_grid_media_image, parent, attachToParent));
    }
}
