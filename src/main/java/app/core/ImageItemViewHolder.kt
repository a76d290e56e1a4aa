package app.core

/**
 * An image of a collection's grid (MediaGridAdapter).
 */
class ImageItemViewHolder(val binding: ImageItemBinding, loadPriority: ImageLoadPriority) :
    MediaItemViewHolder(binding.root, loadPriority)
