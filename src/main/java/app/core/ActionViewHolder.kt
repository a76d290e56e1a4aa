/*
 * Holds the ActionItemBinding row; bind sets only the title text and leaves the icon as inflated.
 */
package app.core

import androidx.recyclerview.widget.RecyclerView
import com.miririx.consumer.R

/**
 * The collection chooser's first row, which creates a new collection.
 */
class ActionViewHolder(private val binding: ActionItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.titleView.setText(R.string.collections_create_collection_title)
    }
}
