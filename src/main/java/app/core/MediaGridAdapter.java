/*
 * Adapts a list of SelectableMediaItem into grid cells. getItemViewType maps each position to a
 * view type. onCreateViewHolder turns that type into an image, video, unsupported-media or generic
 * placeholder holder. bindItem fills the holders that are not placeholders and wires taps and long
 * presses to listener, using the holder's current adapter position. Video holders receive
 * imageLoader when they are created, so setImageLoader affects only holders created after it is
 * called.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.miririx.consumer.R;
import com.miririx.ui.enums.MediaTypeEnum;
import com.miririx.ui.models.Media2;
import com.miririx.ui.views.CheckableRelativeLayout;

public class MediaGridAdapter extends BaseListAdapter {
    public static final Companion companion = new Companion(null);
    public static final int SPAN_COUNT = 8;
    public static final String TAG = MediaGridAdapter.class.getSimpleName();
    /**
     * Handed to each new VideoItemViewHolder; it stays null until setImageLoader is called.
     */
    public MediaPlayer imageLoader;
    /**
     * When this is null, taps are ignored, but long presses are still consumed.
     */
    public IndexListener listener;

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewRecycled(holder);
        // Only media holders are cleared; any other holder type the base class recycles is left as
        // it is.
        if (holder instanceof MediaItemViewHolder) {
            MediaItemViewHolder mediaItemViewHolder = (MediaItemViewHolder) holder;
            mediaItemViewHolder.clear();
        }
    }

    @Override
    public int getItemViewType(int index) {
        // Loading rows keep the base class view type. This check runs before getItem, so a loading
        // position is never cast to SelectableMediaItem.
        if (isLoadingItem(index)) {
            return super.getItemViewType(index);
        }
        // A null item, or the collection's header row, maps to -1, which onCreateViewHolder turns
        // into an item_grid_image placeholder.
        SelectableMediaItem item = (SelectableMediaItem) getItem(index);
        if (item == null || item.getMedia() instanceof HeaderItem) {
            return -1;
        }
        if (item.getMedia() instanceof UnsupportedMedia) {
            // View type for UnsupportedMedia. It must equal the value checked in
            // onCreateViewHolder and must never equal any MediaTypeEnum ordinal.
            return 12322223;
        }
        // Any media that is not a header or UnsupportedMedia is assumed to be Media2; other types
        // would throw ClassCastException here.
        MediaTypeEnum type = ((Media2) item.getMedia()).getType();
        if (type != null) {
            // The enum ordinal becomes the view type. Only the IMAGE and VIDEO ordinals get their
            // own holders in onCreateViewHolder; every other ordinal gets the item_grid_image
            // placeholder.
            return type.ordinal();
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((MediaItemViewHolder) holder, i);
    }

    @Override
    public MediaItemViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        MediaItemViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // -1 and any ordinal other than IMAGE or VIDEO fall through to the final else branch.
        if (viewType == MediaTypeEnum.IMAGE.ordinal()) {
            ImageItemBinding imageBinding = ImageItemBinding.inflate(layoutInflater, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(imageBinding, "inflate(...)");
            viewHolder = new ImageItemViewHolder(imageBinding, ImageLoadPriority.NORMAL);
        } else if (viewType == MediaTypeEnum.VIDEO.ordinal()) {
            VideoItemBinding videoBinding = VideoItemBinding.inflate(layoutInflater, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(videoBinding, "inflate(...)");
            viewHolder = new VideoItemViewHolder(videoBinding);
            ((VideoItemViewHolder) viewHolder).setPlayerManager(this.imageLoader);
        } else if (viewType == 12322223) {
            View view = layoutInflater.inflate(R.layout.item_unsupported_media, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            viewHolder = new PlaceholderViewHolder(view);
        } else {
            View view2 = layoutInflater.inflate(R.layout.item_grid_image, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view2, "inflate(...)");
            viewHolder = new PlaceholderViewHolder(view2);
        }
        return viewHolder;
    }

    public void bindItem(MediaItemViewHolder mediaItemViewHolder, int i) {
        CheckableRelativeLayout checkableLayout;
        Intrinsics.checkNotNullParameter(mediaItemViewHolder, "viewHolder");
        // Placeholders carry no data, so they get no click listeners and no checkable setup.
        if (mediaItemViewHolder instanceof PlaceholderViewHolder) {
            return;
        }
        // A null item maps to -1 and so to a placeholder holder, which returned above; this line
        // therefore assumes the item at i is non-null.
        SelectableMediaItem selectableMediaItem = (SelectableMediaItem) getItem(i);
        mediaItemViewHolder.bind((CollectionItemLike) selectableMediaItem.getMedia());
        // Listeners are reset on every bind because holders are reused. The handlers read the
        // position at click time, so a holder that has moved reports its current index.
        mediaItemViewHolder.itemView.setOnClickListener((view) -> MediaGridAdapter.onItemClick(this, mediaItemViewHolder, view));
        mediaItemViewHolder.itemView.setOnLongClickListener((view) -> MediaGridAdapter.onItemLongClick(this, mediaItemViewHolder, view));
        if (mediaItemViewHolder instanceof VideoItemViewHolder) {
            ((VideoItemViewHolder) mediaItemViewHolder).getBinding().setItem(selectableMediaItem);
        } else if (mediaItemViewHolder instanceof ImageItemViewHolder) {
            ((ImageItemViewHolder) mediaItemViewHolder).getBinding().setItem(selectableMediaItem);
        }
        View view = mediaItemViewHolder.itemView;
        if (view instanceof CheckableRelativeLayout) {
            checkableLayout = (CheckableRelativeLayout) view;
        } else {
            checkableLayout = null;
        }
        if (checkableLayout == null) {
            return;
        }
        // Tap toggling is off while checkability is on, so taps reach the click listener above
        // instead of flipping the checked state themselves.
        checkableLayout.setToggleOnClick(false);
        checkableLayout.setCheckable(true);
    }

    public final void setListener(IndexListener indexListener) {
        this.listener = indexListener;
    }

    public final void setImageLoader(MediaPlayer mediaPlayer) {
        this.imageLoader = mediaPlayer;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public static final void onItemClick(MediaGridAdapter mediaGridAdapter, MediaItemViewHolder mediaItemViewHolder, View view) {
        IndexListener listener = mediaGridAdapter.listener;
        if (listener != null) {
            // getBindingAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update is
            // pending, and it is forwarded unfiltered.
            listener.onIndexClicked(mediaItemViewHolder.getBindingAdapterPosition());
        }
    }

    public static final boolean onItemLongClick(MediaGridAdapter mediaGridAdapter, MediaItemViewHolder mediaItemViewHolder, View view) {
        IndexListener listener = mediaGridAdapter.listener;
        if (listener != null) {
            listener.onIndexSelected(mediaItemViewHolder.getBindingAdapterPosition());
        }
        // Returns true even with no listener, so the long press is always consumed.
        return true;
    }
}
