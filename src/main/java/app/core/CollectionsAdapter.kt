/*
 * Renders the user's collections as selectable cards and turns taps, long presses and card-menu
 * choices into Listener calls by adapter position. Selection is kept as a set of collection ids,
 * not positions, so it follows a collection when the list is reordered or replaced. The listener
 * decides what a tap or long press means; the adapter itself only flips selection in
 * toggleSelection and hides the card menu while isMultiSelect is on.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.miririx.consumer.R
import com.miririx.ui.models.MyCollection
import com.miririx.ui.views.CheckableRelativeLayout

/**
 * The user's collections as cards: a tap opens one (or, while selecting, toggles it), a long
 * press selects it, and each card's menu selects, renames, shares or deletes it.
 */
class CollectionsAdapter : BaseListAdapter<MyCollection>(), DeleteActionModeCallback.Multiselectable {

    interface Listener {
        fun onLongPress(itemPosition: Int)
        fun onItemClick(itemPosition: Int)
        fun onShare(itemPosition: Int)
        fun onSelect(itemPosition: Int)
        fun onRename(itemPosition: Int)
        fun onDelete(itemPosition: Int)
    }

    private var listener: Listener? = null

    /**
     * Ids stay here even if their collection leaves the list; selectedItems and getSelectedCount
     * count only ids still found in currentList.
     */
    private val selectedIds = LinkedHashSet<String>()

    /**
     * Read only when a card is bound, so a change shows on cards as they are next bound.
     */
    var isMultiSelect: Boolean = false

    val isEmpty: Boolean
        get() = currentList.isEmpty()

    val selectedItems: List<MyCollection>
        get() = currentList.filter { it.id in selectedIds }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Selects or deselects the collection at position and tells the listener.
     */
    fun toggleSelection(position: Int) {
        val collection = getItemAt(position) ?: return
        // remove returns false when the id was not selected, which is the signal to add it; a
        // position with no item changes nothing and the listener is not told.
        if (!selectedIds.remove(collection.id)) selectedIds.add(collection.id)
        notifyItemChanged(position)
        listener?.onSelect(position)
    }

    override fun clearSelection() {
        // Returning early skips a full rebind when nothing was selected.
        if (selectedIds.isEmpty()) return
        selectedIds.clear()
        notifyDataSetChanged()
    }

    override fun getSelectedCount(): Int = selectedItems.size

    /**
     * Puts the collection with the same id in place of the one shown.
     */
    fun updateItem(collection: MyCollection) {
        // Builds a new list and submits it; if no id matches, the items stay the same.
        submitList(currentList.map { if (it.id == collection.id) collection else it })
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CollectionViewHolder(layoutInflater.inflate(R.layout.item_collection_card, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val collection = getItemAt(position) ?: return
        (holder as CollectionViewHolder).bind(collection, collection.id in selectedIds)
    }

    private inner class CollectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val card = view as CheckableRelativeLayout
        private val cover: ImageView = view.findViewById(R.id.iv_image)
        private val name: TextView = view.findViewById(R.id.tv_name)
        private val imageCount: TextView = view.findViewById(R.id.tv_images_count)
        private val videoCount: TextView = view.findViewById(R.id.tv_video_count)
        private val action: View = view.findViewById(R.id.ib_action)

        init {
            // Listeners are set once per holder and read bindingAdapterPosition at click time, so
            // a recycled holder reports its current row; it may be RecyclerView.NO_POSITION while
            // the row is being removed.
            view.setOnClickListener { listener?.onItemClick(bindingAdapterPosition) }
            view.setOnLongClickListener {
                listener?.onLongPress(bindingAdapterPosition)
                // Returning true consumes the long press, so no click follows it.
                true
            }
            action.setOnClickListener { showMenu(it) }
        }

        fun bind(collection: MyCollection, selected: Boolean) {
            val resources = itemView.resources
            name.text = collection.name
            imageCount.text = resources.getQuantityString(R.plurals.image_collection_num_items, collection.imageCount, collection.imageCount)
            videoCount.text = resources.getQuantityString(R.plurals.video_collection_num_items, collection.videoCount, collection.videoCount)
            Glide.with(cover).load(collection.coverUrl).into(cover)
            card.setChecked(selected)
            action.visibility = if (isMultiSelect) View.GONE else View.VISIBLE
        }

        private fun showMenu(anchor: View) {
            // The position is captured when the menu opens, so a choice made later reports the row
            // as it was then.
            val position = bindingAdapterPosition
            PopupMenu(anchor.context, anchor).apply {
                inflate(R.menu.collection_item)
                setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        // Select takes the same path as a long press.
                        R.id.mi_select -> listener?.onLongPress(position)
                        R.id.mi_rename -> listener?.onRename(position)
                        R.id.mi_share -> listener?.onShare(position)
                        R.id.mi_delete -> listener?.onDelete(position)
                    }
                    true
                }
            }.show()
        }
    }
}
