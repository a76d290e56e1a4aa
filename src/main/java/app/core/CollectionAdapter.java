/*
 * Shows MyCollection items in a RecyclerView below a header row and sends clicks to one optional
 * ClickListener. The constructor sets a bare Object as the header item. The action holder created
 * for it is bound with no data, and its click calls onActionClick. Item rows use
 * CollectionViewHolder and report clicks with a position passed through toItemPosition. The
 * listener may be null or replaced at any time, because click handlers read it only when the click
 * happens.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.miririx.ui.models.MyCollection;

public final class CollectionAdapter extends HeaderItemAdapter<MyCollection> {
   public ClickListener listener;

   public CollectionAdapter() {
      // The header item is a bare Object with no data, so the action row shows only what its own
      // bind sets.
      setHeaderItem(new Object(), false);
   }

   @Override
   public void bindHolderObject(RecyclerView.ViewHolder holder, Object item) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
      if (holder instanceof ActionViewHolder) {
         ((ActionViewHolder) holder).bind();
         // The click listener is set again on each bind, replacing any listener left on a recycled
         // view.
         holder.itemView.setOnClickListener(view -> onActionClicked(this, view));
      }

   }

   public static final void onActionClicked(CollectionAdapter adapter, View view) {
      // The listener is read at click time, so one set after binding still gets clicks, and a null
      // listener drops the click.
      ClickListener clickListener = adapter.listener;
      if (clickListener != null) {
         clickListener.onActionClick();
      }

   }

   @Override
   public void bindItem(RecyclerView.ViewHolder holder, MyCollection item) {
      this.bindCollection(holder, item);
   }

   @Override
   public RecyclerView.ViewHolder createCollectionHolder(ViewGroup parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ActionItemBinding binding = ActionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new ActionViewHolder(binding);
   }

   @Override
   public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      CollectionItemBinding binding = CollectionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new CollectionViewHolder(binding);
   }

   public void bindCollection(RecyclerView.ViewHolder holder, MyCollection item) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
      // Holders of any other type are skipped without binding.
      if (holder instanceof CollectionViewHolder) {
         ((CollectionViewHolder) holder).bind(item);
         holder.itemView.setOnClickListener(view -> onCollectionClicked(this, holder, view));
      }

   }

   public static final void onCollectionClicked(CollectionAdapter adapter, RecyclerView.ViewHolder holder, View view) {
      ClickListener clickListener = adapter.listener;
      if (clickListener != null) {
         // The position is read when the click happens, not captured at bind, and is mapped
         // through toItemPosition before it reaches the listener.
         clickListener.onItemClick(adapter.toItemPosition(((CollectionViewHolder) holder).getHolderPosition()));
      }

   }

   public final void setListener(ClickListener clickListener) {
      this.listener = clickListener;
   }

   public interface ClickListener {
      void onActionClick();

      void onItemClick(int position);
   }
}
