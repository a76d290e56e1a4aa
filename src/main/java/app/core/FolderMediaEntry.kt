package app.core

import com.miririx.ui.enums.MediaTypeEnum

/**
 * One item (holding) of a collection, as the delete-items call names it.
 */
data class FolderMediaEntry(val holdingId: String, val type: MediaTypeEnum)
