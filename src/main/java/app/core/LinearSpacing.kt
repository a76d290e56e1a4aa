package app.core

/**
 * Space between the items of a linear list: the list's orientation (RecyclerView.HORIZONTAL 0 or
 * VERTICAL 1) and the space in pixels.
 */
class LinearSpacing(val orientation: Int, val spacing: Int)
