package app.core

/**
 * A video of a collection's grid (MediaGridAdapter): its thumbnail, and its preview played inline
 * through the adapter's media player.
 */
class VideoItemViewHolder(val binding: VideoItemBinding) : VideoGridViewHolder(binding.root)
