/*
 * A grid view holder that overlays a heart button on a media item and reports item taps and heart
 * taps by adapter position to an optional ItemLikeListener. bind resets the optimistic flag, hides
 * the heart, sets the click listeners and tints the heart icon white. Heart and progress
 * visibility follow the overlay state through updateHeartState, which is called from
 * postOverlayVisibility and from a successful image load. A successful load also sets
 * optimisticLiked, so later overlay updates keep the heart shown.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.miririx.consumer.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class HeartViewHolder extends VideoGridViewHolder {

    public FrameLayout heartContainer;
    public ImageButton heartButton;
    public ProgressBar progressBar;

    /**
     * May be null, and each click handler checks it before forwarding anything.
     */
    public final ItemLikeListener listener;
    /**
     * A successful image load sets this to true and bind resets it to false, so a recycled holder
     * starts hidden. While it is true, postOverlayVisibility shows the heart even when the overlay
     * is hidden.
     */
    public boolean optimisticLiked;

    public HeartViewHolder(View itemView, ItemLikeListener listener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.listener = listener;
        View findViewById = itemView.findViewById(R.id.fl_heart_container);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.heartContainer = (FrameLayout) findViewById;
        View findViewById2 = itemView.findViewById(R.id.ib_heart);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.heartButton = (ImageButton) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.pb_heart_progress);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.progressBar = (ProgressBar) findViewById3;
    }

    public View.OnClickListener itemClickListener() {
        final HeartViewHolder self = this;

        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HeartViewHolder.onHeartToggled(self, view);
            }
        };
    }

    @Override
    public void bind(CollectionItemLike item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.optimisticLiked = false;
        updateHeartState(item, false);
        super.bind(item);
        itemView.setOnClickListener(itemClickListener());
        // heartIconRes receives a Boolean that may be null. Only TRUE gives the filled icon, so
        // both false and an unknown state show the outline heart.
        this.heartButton.setImageDrawable(DrawableTinter.tint(AppCompatResources.getDrawable(itemView.getContext(), heartIconRes(item.isAddedToCollection())), ContextCompat.getColorStateList(itemView.getContext(), com.miririx.ui.R.color.global_white)));
        this.heartButton.setOnClickListener(heartClickListener());
    }

    @Override
    public MediaItemViewHolder.ImageLoadCallback createCallback(CollectionItemLike item, String url, boolean cached) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(url, "url");
        return new LikeAction(item, getPlaceholderRes(item), url, cached);
    }

    public final View.OnClickListener heartClickListener() {
        final HeartViewHolder self = this;

        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HeartViewHolder.onHeartClicked(self, view);
            }
        };
    }

    public final void setOptimisticLiked(boolean b) {
        this.optimisticLiked = b;
    }

    public static final void onHeartToggled(HeartViewHolder self, View view) {
        self.findRecyclerView(view);
        ItemLikeListener listener = self.listener;
        if (listener != null) {
            // The position is read when the click happens, not when the holder is bound, so it
            // reflects later adapter changes.
            listener.onItemClick(self.getBindingAdapterPosition());
        }
    }

    public static final void onHeartClicked(HeartViewHolder self, View view) {
        ItemLikeListener listener = self.listener;
        if (listener != null) {
            int position = self.getBindingAdapterPosition();
            // checkNotNull throws when the click delivers a null view, before the listener is
            // called.
            Intrinsics.checkNotNull(view);
            listener.onHeartClick(position, view);
        }
    }

    public final int heartIconRes(Boolean value) {
        return Intrinsics.areEqual(value, Boolean.TRUE) ? com.miririx.ui.R.drawable.ic_heart_filled : com.miririx.ui.R.drawable.ic_heart;
    }

    /**
     * Shows the heart only once its collection state is known; until then the progress bar is shown.
     *
     * @param item nullable
     */
    public final void updateHeartState(CollectionItemLike item, boolean triggerAnim) {
        this.heartContainer.setVisibility(triggerAnim ? View.VISIBLE : View.GONE);
        // The button also needs a known collection state, so a null item or a null
        // isAddedToCollection keeps it hidden. For example, with triggerAnim true and a null
        // state, the button is hidden and the posted task shows the progress bar.
        this.heartButton.setVisibility(triggerAnim && (item != null ? item.isAddedToCollection() : null) != null ? View.VISIBLE : View.GONE);
        // Progress visibility is set in a Runnable posted to the view, so it applies on a later
        // UI-thread pass, after the container and button have changed.
        this.progressBar.post(new Runnable() {
            @Override
            public void run() {
                updateProgressVisibility(HeartViewHolder.this, triggerAnim, item);
            }
        });
    }

    public static final void updateProgressVisibility(HeartViewHolder self, boolean z, CollectionItemLike collectionItemLike) {
        // This is the opposite of the button rule: progress shows only when z is true and the
        // state is null, so for one state the button and the progress bar are never both visible.
        self.progressBar.setVisibility(z && (collectionItemLike != null ? collectionItemLike.isAddedToCollection() : null) == null ? View.VISIBLE : View.GONE);
    }

    public RecyclerView findRecyclerView(View view) {
        View current = view;
        // Walks up the parent chain until it finds a RecyclerView. It returns null when it reaches
        // a parent that is not a View.
        while (current != null && !(current instanceof RecyclerView)) {
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return (RecyclerView) current;
    }
    
    @Override
    public void postOverlayVisibility(boolean z) {
        super.postOverlayVisibility(z);
        // An optimistic like keeps the heart shown even while the overlay is being hidden.
        updateHeartState(getItem(), z || this.optimisticLiked);
    }

    public final class LikeAction extends MediaItemViewHolder.ImageLoadCallback {
        
        public final CollectionItemLike item;

        public LikeAction(CollectionItemLike item, int placeholderRes, String url, boolean retryOnError) {
            super(placeholderRes, url, retryOnError);
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(url, "url");
            this.item = item;
        }

        @Override
        public void onSuccess() {
            // Sets the optimistic flag before the update, so later overlay toggles keep the heart
            // visible for the item that was bound when the load started.
            super.onSuccess();
            HeartViewHolder.this.setOptimisticLiked(true);
            HeartViewHolder.this.updateHeartState(this.item, true);
        }
    }
}
