package app.core

import android.view.View

/**
 * A grid row with nothing to load: an item of a media type the grid cannot show, or no item.
 */
class PlaceholderViewHolder(view: View) : MediaItemViewHolder(view, ImageLoadPriority.LOW)
