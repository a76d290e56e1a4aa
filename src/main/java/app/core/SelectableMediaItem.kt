/*
 * Wraps any media object with two mutable flags, both false until something sets them.
 */
package app.core

/**
 * A media item (or the header row) of a collection's grid, with whether it can be selected and
 * whether it is.
 */
class SelectableMediaItem(val media: Any) {
    var isSelectable: Boolean = false
    var isSelected: Boolean = false
}
