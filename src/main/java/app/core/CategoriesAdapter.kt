/*
 * The adapter binds category data to tiles. onCreateViewHolder hands each new holder the click
 * listener set at that moment, and onBindViewHolder fills the holder with the item at its
 * position.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miririx.ui.models.CategoryMediaData

/**
 * Category tiles; a tap goes to the click listener with the tile's position.
 */
open class CategoriesAdapter : BaseListAdapter<CategoryMediaData>() {

    private var clickListener: CategoryClickListener? = null

    fun setOnItemClickListener(listener: CategoryClickListener?) {
        clickListener = listener
    }

    /**
     * The listener is passed by value as each holder is created, so a later setOnItemClickListener
     * call does not reach rows that already exist.
     */
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CategoryMediaViewHolder(ItemCategoryBinding.inflate(layoutInflater, parent, false), clickListener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CategoryMediaViewHolder).bindItem(getItem(position))
    }
}
