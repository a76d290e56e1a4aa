/*
 * The loading row is not part of currentList. It sits at position currentList.size, is counted by
 * getItemCount and typed by getItemViewType, and gets a plain footer holder that is never bound,
 * so subclass code only ever sees real items. showLoadingItem and hideLoadingItem flip a flag and
 * notify that one position.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.miririx.recyclerview.R

/**
 * A list adapter that diffs the lists it is given (items that are ItemIdentifiable by their
 * itemId, others by equality) and can show a loading row after the last item while a further page
 * loads. A subclass that overrides getItemViewType leaves the loading row to this class.
 */
abstract class BaseListAdapter<T : Any> : ListAdapter<T, RecyclerView.ViewHolder>(ItemDiff<T>()) {

    private var loadingItemShown = false

    abstract fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == VIEW_TYPE_LOADING) {
            return object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_loading_view_footer, parent, false)) {}
        }
        return onCreateViewHolder(inflater, parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Skipping super keeps the footer out of the subclass's onBindViewHolder, where its
        // position would have no item.
        if (isLoadingItem(position)) return
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Example: 10 items with the loading row shown give 11 rows, with the footer at position 10.
     */
    override fun getItemCount(): Int = currentList.size + if (loadingItemShown) 1 else 0

    override fun getItemViewType(position: Int): Int = if (isLoadingItem(position)) VIEW_TYPE_LOADING else 0

    fun isLoadingItem(position: Int): Boolean = loadingItemShown && position == currentList.size

    /**
     * The item at position; null for the loading row or outside the list.
     */
    fun getItemAt(position: Int): T? = currentList.getOrNull(position)

    /**
     * Items that are not ItemIdentifiable never match, and among duplicate ids the first one wins.
     */
    fun findItemById(id: Long): T? = currentList.firstOrNull { (it as? ItemIdentifiable)?.itemId == id }

    /**
     * -1 when the item is not in the list.
     */
    fun getItemPosition(item: T?): Int = currentList.indexOf(item)

    fun showLoadingItem() {
        if (loadingItemShown) return
        loadingItemShown = true
        // The early return keeps a second call from notifying an insert that did not happen.
        notifyItemInserted(currentList.size)
    }

    fun hideLoadingItem() {
        if (!loadingItemShown) return
        loadingItemShown = false
        notifyItemRemoved(currentList.size)
    }

    private class ItemDiff<T : Any> : DiffUtil.ItemCallback<T>() {
        /**
         * Matching by itemId lets an item whose fields changed count as the same row, so
         * areContentsTheSame then reports a change instead of a removal and an insertion.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
            if (oldItem is ItemIdentifiable && newItem is ItemIdentifiable) oldItem.itemId == newItem.itemId else oldItem == newItem

        @Suppress("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }

    companion object {
        /**
         * Subclasses' own view types must differ from this value.
         */
        const val VIEW_TYPE_LOADING = Int.MIN_VALUE
    }
}
