/*
 * Shows one collection in a list row: bindCollection writes the name, hands the cover preview to
 * CollectionImageHolder.Defaults, and installs a click handler that reports the row position to an
 * optional listener. The image-holder methods each pass this holder to the matching Defaults
 * helper. The holder keeps the current ImageRequest in a field that getRequest and setRequest read
 * and write.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.miririx.ui.models.MyCollection;

public final class CollectionViewHolder2 extends BaseViewHolder implements CollectionImageHolder {
    /**
     * May be null, and clicks are then ignored. It is read on every click, so replacing it also
     * affects rows that are already bound.
     */
    public CategoryClickListener clickListener;
    public ImageRequest request;
    public final CollectionItemBinding binding;

    public CollectionViewHolder2(CollectionItemBinding binding, CategoryClickListener clickListener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "getRoot(...)");
        this.binding = binding;
        this.clickListener = clickListener;
    }

    @Override
    public Drawable getCoverDrawable(MyCollection collection) {
        return CollectionImageHolder.Defaults.getCoverDrawable(this, collection);
    }

    @Override
    public Drawable getPlaceholderDrawable(MyCollection collection) {
        return CollectionImageHolder.Defaults.getPlaceholderDrawable(this, collection);
    }

    @Override
    public android.content.res.Resources getResources() {
        return CollectionImageHolder.Defaults.getResources(this);
    }

    @Override
    public ImageView getImageView() {
        ImageView imageView = binding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivImage");
        return imageView;
    }

    @Override
    public void bind(ItemIdentifiable item) {
        // Casts without checking, so any item that is not a MyCollection throws ClassCastException
        // here.
        bindCollection((MyCollection) item);
    }

    @Override
    public void setRequest(ImageRequest imageRequest) {
        this.request = imageRequest;
    }

    public void bindCollection(MyCollection item) {
        Intrinsics.checkNotNullParameter(item, "item");
        CollectionItemBinding binding = this.binding;
        binding.nameView.setText(item.getName());
        bindPreview(item);
        // The handler is replaced on every bind, so a recycled row does not keep the previous
        // item's handler.
        binding.getRoot().setOnClickListener(view -> onItemClicked(this, view));
    }

    public static final void onItemClicked(CollectionViewHolder2 collectionViewHolder2, View view) {
        CategoryClickListener clickListener = collectionViewHolder2.clickListener;
        if (clickListener == null) {
            return;
        }
        // The position is looked up when the click happens, not captured at bind time.
        clickListener.onItemClick(collectionViewHolder2.getItemPosition());
    }

    @Override
    public ImageRequest getRequest() {
        return this.request;
    }

    public void bindPreview(MyCollection collection) {
        CollectionImageHolder.Defaults.bindPreview(this, collection);
    }
}
