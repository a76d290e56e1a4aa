/*
 * Base for list rows: the adapter calls bindItem every time a reused row takes a new item.
 */
package app.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a list that shows one item; holders are reused, so bindItem sets every view.
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindItem(item: T)
}
