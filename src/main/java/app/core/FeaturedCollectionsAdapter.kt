/*
 * A RecyclerView adapter over Collection items. Each row inflates a collection card layout and
 * shows the collection's name, its total item count and its cover, loaded with Glide. A click on a
 * card reports the holder's current adapter position to an optional CategoryClickListener.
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
import com.miririx.ui.models.Collection

/**
 * Curated collections as cards with their cover, name and size; a tap reports the position.
 */
class FeaturedCollectionsAdapter : BaseListAdapter<Collection>() {

    private var clickListener: CategoryClickListener? = null

    fun setClickListener(listener: CategoryClickListener?) {
        clickListener = listener
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CollectionCardHolder(layoutInflater.inflate(R.layout.item_discover_collection_card, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItemAt can give null for a position; the holder then keeps whatever it showed before.
        getItemAt(position)?.let { (holder as CollectionCardHolder).bind(it) }
    }

    private inner class CollectionCardHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val cover = view.findViewById<ImageView>(R.id.iv_image)
        private val name = view.findViewById<TextView>(R.id.tv_name)
        private val count = view.findViewById<TextView>(R.id.tv_result_count)

        init {
            // The listener is read at click time, so setClickListener also reaches holders created
            // earlier. bindingAdapterPosition can be NO_POSITION (-1) while the layout is
            // changing, and it is passed on as it is.
            view.setOnClickListener { clickListener?.onCategoryClicked(bindingAdapterPosition) }
        }

        fun bind(collection: Collection) {
            name.text = collection.name
            count.text = collection.totalItemCount.toString()
            Glide.with(cover).load(collection.coverItemUrl).into(cover)
        }
    }
}
