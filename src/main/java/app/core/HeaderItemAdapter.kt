/*
 * Lays adapter positions out as an optional header at 0, then the items, then an optional loading
 * row, and maps adapter positions to item positions by the header count. The header object and the
 * footer flag change the count and every view type, so they are changed only through setHeaderItem
 * and the footer methods. bindCollection replaces the items whole and redraws everything.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miririx.recyclerview.R

/**
 * A list with one header row before its items (when a header item is set) and, while a further
 * page loads, a loading row after them. Subclasses make and bind the header's and the items'
 * holders; positions a holder reports are turned into item positions by toItemPosition.
 */
abstract class HeaderItemAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Edits made straight to this list are not notified; bindCollection is the notifying way to
     * replace it.
     */
    val items: MutableList<T> = ArrayList()
    private var headerItem: Any? = null
    private var loadingFooterShown = false

    abstract fun createCollectionHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun createItemHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun bindHolderObject(holder: RecyclerView.ViewHolder, item: Any)

    abstract fun bindItem(holder: RecyclerView.ViewHolder, item: T)

    /**
     * With notify false the caller must notify, since the header adds or removes position 0 and
     * shifts every item by one.
     */
    fun setHeaderItem(item: Any?, notify: Boolean) {
        headerItem = item
        if (notify) notifyDataSetChanged()
    }

    /**
     * Whether there are no items; the header and the loading row do not count.
     */
    fun isEmpty(): Boolean = items.isEmpty()

    /**
     * Shows these items in place of the ones before.
     */
    fun bindCollection(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * The flag is set first so itemCount already includes the footer; with a header and 5 items it
     * inserts at 6.
     */
    fun showLoadingFooter() {
        if (loadingFooterShown) return
        loadingFooterShown = true
        notifyItemInserted(itemCount - 1)
    }

    fun hideLoadingFooter() {
        if (!loadingFooterShown) return
        loadingFooterShown = false
        // The flag is cleared first, so itemCount now equals the footer's old position; with a
        // header and 5 items it removes 6.
        notifyItemRemoved(itemCount)
    }

    /**
     * With a header, adapter position 3 is item 2; without one the two are equal.
     */
    fun toItemPosition(adapterPosition: Int): Int = adapterPosition - headerCount()

    private fun headerCount(): Int = if (headerItem != null) 1 else 0

    override fun getItemCount(): Int = headerCount() + items.size + if (loadingFooterShown) 1 else 0

    override fun getItemViewType(position: Int): Int = when {
        position < headerCount() -> VIEW_TYPE_HEADER
        position >= headerCount() + items.size -> VIEW_TYPE_LOADING
        else -> VIEW_TYPE_ITEM
    }

    /**
     * Any view type other than header and loading goes to the subclass; the loading row needs no
     * binding, so onBindViewHolder skips it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_HEADER -> createCollectionHolder(parent)
        VIEW_TYPE_LOADING -> object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_loading_view_footer, parent, false)
        ) {}
        else -> createItemHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_HEADER -> headerItem?.let { bindHolderObject(holder, it) }
            VIEW_TYPE_ITEM -> bindItem(holder, items[toItemPosition(position)])
        }
    }

    companion object {
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = -1
    }
}
