/*
 * Shows one collection in a chooser row: bind sets the name and starts an asynchronous Glide load
 * of the cover into the image view.
 */
package app.core

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.miririx.ui.models.MyCollection

/**
 * A row of the collection chooser: the collection's cover and name. (The first commit's excluded
 * CollectionViewHolder.java is the my-collections card of another version.)
 */
class CollectionViewHolder(private val binding: CollectionItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(collection: MyCollection) {
        binding.nameView.text = collection.name
        // The request is tied to the image view, so when the row is reused, a later load into the
        // same view replaces this one.
        Glide.with(binding.imageView).load(collection.coverUrl).into(binding.imageView)
    }

    /**
     * The row's position in the adapter at the time of the call.
     */
    fun getHolderPosition(): Int = bindingAdapterPosition
}
