/*
 * Inflates one grid cell per MyCollection and binds its name and cover with Glide. The click
 * listener is read when the tap happens rather than captured when the holder is made, so setting
 * it after items are bound still takes effect. The tap passes the holder's current adapter
 * position.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.miririx.consumer.R
import com.miririx.ui.models.MyCollection

/**
 * The user's recent collections in the recent activity row: cover and name; a tap reports the
 * position.
 */
class RecentCollectionAdapter : BaseListAdapter<MyCollection>() {

    private var clickListener: CategoryClickListener? = null

    fun setOnItemClickListener(listener: CategoryClickListener?) {
        clickListener = listener
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RecentCollectionHolder(layoutInflater.inflate(R.layout.item_grid_recent_collection, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When getItemAt gives null, the holder is not rebound and keeps whatever it showed
        // before.
        getItemAt(position)?.let { (holder as RecentCollectionHolder).bind(it) }
    }

    private inner class RecentCollectionHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val cover = view.findViewById<ImageView>(R.id.iv_image)
        private val name = view.findViewById<TextView>(R.id.tv_name)

        init {
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) if the item was removed
            // before the tap is handled, and it is passed on unchanged.
            view.setOnClickListener { clickListener?.onCategoryClicked(bindingAdapterPosition) }
        }

        fun bind(collection: MyCollection) {
            name.text = collection.name
            // Glide is tied to the view, so a new load on a recycled holder replaces the previous
            // collection's request.
            Glide.with(cover).load(collection.coverUrl).into(cover)
        }
    }
}
