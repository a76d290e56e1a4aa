/*
 * Wraps one inflated grid-video row, looks up its player view once at construction, and shows the
 * checked state through setItem.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.PlayerView;
import com.miririx.consumer.R;
import com.miririx.ui.views.CheckableRelativeLayout;

/**
 * The views of the item_grid_video layout (a video of a collection's grid) and the item it shows:
 * setItem marks the row checked while its item is selected.
 */
public final class VideoItemBinding {
    public final CheckableRelativeLayout root;
    public final PlayerView pvPlayer;

    private VideoItemBinding(View root) {
        // The layout's root must be a CheckableRelativeLayout, or this cast throws
        // ClassCastException.
        this.root = (CheckableRelativeLayout) root;
        this.pvPlayer = root.findViewById(R.id.pv_player);
    }

    public View getRoot() {
        return root;
    }

    public void setItem(SelectableMediaItem item) {
        // A null item leaves the row unchecked, as does an item that is not selected.
        root.setChecked(item != null && item.isSelected());
    }

    public static VideoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new VideoItemBinding(inflater.inflate(R.layout.item_grid_video, parent, attachToParent));
    }
}
