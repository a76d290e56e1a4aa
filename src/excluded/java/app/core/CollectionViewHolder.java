/*
 * Binds one collection card in a RecyclerView list. bind takes the MyCollection out of the item,
 * resets the thumbnail, and installs the overflow menu and click handlers. It then shows per-media
 * counts and an empty label, and hands thumbnail and metadata work to the
 * CollectionThumbnailHolder default implementations. Those defaults read back the image view,
 * resources and tag through this holder's overrides. Menu and click events are forwarded to an
 * optional Listener, and every handler tolerates a null listener.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miririx.consumer.R;
import com.miririx.ui.models.MyCollection;

public class CollectionViewHolder extends RecyclerView.ViewHolder implements CollectionThumbnailHolder {
    public final ItemCollectionBinding binding;
    /**
     * May be null; every handler checks it before calling, so clicks and menu items still work but
     * do nothing.
     */
    public final Listener listener;

    /**
     * Per-holder state that the thumbnail defaults get and set through getTag and setTag.
     */
    public HolderTag tag;

    public interface Listener extends SelectionListener {
        void onDelete(int i);

        void onRename(int i);

        void onShare(int i);
    }

    public void updateMetadata(MyCollection myCollection) {
        CollectionThumbnailHolder.DefaultImpls.updateMetadata(this, myCollection);
    }

    public CollectionViewHolder(ItemCollectionBinding binding, Listener listener2) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        this.listener = listener2;
    }

    public final void bind(DamItem damItem) {
        Intrinsics.checkNotNullParameter(damItem, "damItem");
        // The item's data must be a MyCollection; any other type throws ClassCastException here.
        MyCollection myCollection = (MyCollection) damItem.getData();
        this.binding.setItem(damItem);
        ImageView imageView = this.binding.ivImage;
        imageView.setContentDescription("Image Collection: " + myCollection.getName());
        // Clears any bitmap left from an earlier item before the thumbnail helpers run for this
        // one.
        this.binding.ivImage.setImageBitmap(null);
        setupMenu();
        bindClickListeners();
        updateCounts(myCollection);
        // updateEmptyState also calls updateCollection, so the collection update runs before
        // updateMetadata.
        updateEmptyState(myCollection);
        updateMetadata(myCollection);
    }

    public final void updateEmptyState(MyCollection myCollection) {
        ViewVisibilityHelper viewVisibilityHelper = ViewVisibilityHelper.INSTANCE;
        TextView textView = this.binding.tvEmpty;
        Intrinsics.checkNotNullExpressionValue(textView, "tvEmpty");
        // The label appears only when the total is zero: a total of 0 shows it, and a total of 3
        // hides it.
        viewVisibilityHelper.setVisible(textView, myCollection.getTotalItemCount() == 0);
        updateCollection(myCollection);
    }

    public final void updateCounts(MyCollection myCollection) {
        ViewVisibilityHelper viewVisibilityHelper = ViewVisibilityHelper.INSTANCE;
        TextView textView = this.binding.tvImagesCount;
        Intrinsics.checkNotNullExpressionValue(textView, "tvImagesCount");
        // Each media type's icon and count are toggled as a pair by the same has-flag.
        viewVisibilityHelper.setVisible(textView, myCollection.getHasImages());
        ImageView imageView = this.binding.ivImages;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivImages");
        viewVisibilityHelper.setVisible(imageView, myCollection.getHasImages());
        TextView textView2 = this.binding.tvVideoCount;
        Intrinsics.checkNotNullExpressionValue(textView2, "tvVideoCount");
        viewVisibilityHelper.setVisible(textView2, myCollection.getHasVideos());
        ImageView imageView2 = this.binding.ivVideos;
        Intrinsics.checkNotNullExpressionValue(imageView2, "ivVideos");
        viewVisibilityHelper.setVisible(imageView2, myCollection.getHasVideos());
        TextView textView3 = this.binding.tvAudioCount;
        Intrinsics.checkNotNullExpressionValue(textView3, "tvAudioCount");
        viewVisibilityHelper.setVisible(textView3, myCollection.getHasAudios());
        ImageView imageView3 = this.binding.ivAudio;
        Intrinsics.checkNotNullExpressionValue(imageView3, "ivAudio");
        viewVisibilityHelper.setVisible(imageView3, myCollection.getHasAudios());
        // Counts are written even when hidden, so a view made visible later never shows stale
        // text.
        this.binding.tvImagesCount.setText(String.valueOf(myCollection.getImageCount()));
        this.binding.tvVideoCount.setText(String.valueOf(myCollection.getVideoCount()));
        this.binding.tvAudioCount.setText(String.valueOf(myCollection.getAudioCount()));
    }

    public final void setupMenu() {
        this.binding.menuButton.setMenuResource(R.menu.collection_item);
        this.binding.menuButton.setMenuItemClickListener(createMenuListener());
        this.binding.menuButton.setMenuIconTintResource(com.miririx.ui.R.color.icon_inactive);
        this.binding.menuButton.setShowMenuIcons(true);
        // A tap anywhere in menuArea is replayed as a click on menuButton, so both open the same
        // popup.
        this.binding.menuArea.setOnClickListener(view -> handleMenuButtonClick(this, view));
    }

    public static final void handleMenuButtonClick(CollectionViewHolder collectionViewHolder, View view) {
        collectionViewHolder.binding.menuButton.performClick();
    }

    public final PopupMenu.OnMenuItemClickListener createMenuListener() {
        return menuItem -> handleMenuItem(this, menuItem);
    }

    /**
     * Maps the three menu ids to listener calls. A known id returns true, meaning the click is
     * consumed, even when no listener is set. Any other id returns false and is left unhandled.
     */
    public static final boolean handleMenuItem(CollectionViewHolder collectionViewHolder, MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.mi_share) {
            Listener listener2 = collectionViewHolder.listener;
            if (listener2 != null) {
                listener2.onShare(collectionViewHolder.z());
            }
            return true;
        } else if (itemId == R.id.mi_rename) {
            Listener listener3 = collectionViewHolder.listener;
            if (listener3 != null) {
                listener3.onRename(collectionViewHolder.z());
            }
            return true;
        } else if (itemId == R.id.mi_delete) {
            Listener listener4 = collectionViewHolder.listener;
            if (listener4 != null) {
                listener4.onDelete(collectionViewHolder.z());
            }
            return true;
        } else {
            return false;
        }
    }

    public final void bindClickListeners() {
        this.binding.getRoot().setOnLongClickListener(view -> handleLongClick(this, view));
        this.binding.getRoot().setOnClickListener(view -> handleClick(this, view));
    }

    /**
     * Always returns true, so a long press is consumed and never also fires the plain click
     * handler.
     */
    public static final boolean handleLongClick(CollectionViewHolder collectionViewHolder, View view) {
        SelectionListener selectionListener = collectionViewHolder.listener;
        if (selectionListener == null) {
            return true;
        }
        selectionListener.onItemLongClick(collectionViewHolder.z());
        return true;
    }

    public static final void handleClick(CollectionViewHolder collectionViewHolder, View view) {
        SelectionListener selectionListener = collectionViewHolder.listener;
        if (selectionListener != null) {
            selectionListener.onItemClick(collectionViewHolder.z());
        }
    }

    /**
     * Gives the thumbnail defaults the main image view to draw into.
     */
    @Override
    public ImageView getImageView() {
        ImageView imageView = this.binding.ivImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivImage");
        return imageView;
    }

    @Override
    public void setTag(HolderTag holderTag) {
        this.tag = holderTag;
    }

    @Override
    public HolderTag getTag() {
        return this.tag;
    }

    public void updateCollection(MyCollection myCollection) {
        CollectionThumbnailHolder.DefaultImpls.updateCollection(this, myCollection);
    }

    @Override
    public Resources getResources() {
        return CollectionThumbnailHolder.DefaultImpls.getResources(this);
    }

    @Override
    public Drawable getIcon(MyCollection myCollection) {
        return CollectionThumbnailHolder.DefaultImpls.getIcon(this, myCollection);
    }

    @Override
    public Drawable getPlaceholder(MyCollection myCollection) {
        return CollectionThumbnailHolder.DefaultImpls.getPlaceholder(this, myCollection);
    }
}
