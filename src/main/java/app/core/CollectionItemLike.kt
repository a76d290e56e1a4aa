/*
 * Lets code handle any list entry the same way by its id, its shown media and its collection flag.
 */
package app.core

import com.miririx.ui.models.Media2

/**
 * An entry of a media list or collection: its id, the media it shows and whether that media is in
 * one of the user's collections.
 */
interface CollectionItemLike {
    var id: String?
    val media: Media2?
    var isAddedToCollection: Boolean?
}
