/*
 * Inflates item_category_card and looks up its image and name views once, at inflation, so holders
 * reuse the fields. root is whatever inflate returns, which is the inflated card when
 * attachToParent is false.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miririx.consumer.R;

/**
 * The views of the item_category_card layout: a category's picture and name.
 */
public final class ItemCategoryBinding {
    public final View root;
    public final ImageView categoryImage;
    public final TextView categoryName;

    private ItemCategoryBinding(View root) {
        this.root = root;
        // Null when no view with this id is found.
        this.categoryImage = root.findViewById(R.id.iv_image);
        this.categoryName = root.findViewById(R.id.tv_name);
    }

    public View getRoot() {
        return root;
    }

    public static ItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemCategoryBinding(inflater.inflate(R.layout.item_category_card, parent, attachToParent));
    }
}
