/*
 * Inflates item_mosaic_image_like and looks up its image and heart button once, at inflation, so
 * holders reuse the fields. root is whatever inflate returns, which is the inflated item when
 * attachToParent is false.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.miririx.consumer.R;

/**
 * The views of the item_mosaic_image_like layout: an image of the mosaic grid with its heart.
 */
public final class ItemImageBinding {
    public final View root;
    public final ImageView ivImage;
    public final ImageButton ibHeart;

    private ItemImageBinding(View root) {
        this.root = root;
        // Null when no view with this id is found.
        this.ivImage = root.findViewById(R.id.iv_image);
        this.ibHeart = root.findViewById(R.id.ib_heart);
    }

    public View getRoot() {
        return root;
    }

    public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemImageBinding(inflater.inflate(R.layout.item_mosaic_image_like, parent, attachToParent));
    }
}
