/*
 * Holds one row of the failed purchases list. The constructor fields decide equals and hashCode,
 * while selection lives in a private var outside them. isVideo derives from mediaType, and a null
 * mediaType counts as not a video.
 */
package app.core

import androidx.annotation.DrawableRes
import com.miririx.ui.enums.MediaTypeEnum

/**
 * A failed purchase as the list shows it. Selection is kept outside equality, so a selected item
 * still equals its unselected copy.
 */
data class PurchaseItem(
    val thumbnailUrl: String,
    val productId: String,
    val licenseType: String,
    @DrawableRes val fileTypeIcon: Int = 0,
    val mediaType: MediaTypeEnum? = null,
    val id: String,
    val transactionId: String,
    val date: Long = 0L,
) : ListItem {
    /**
     * Declared in the body, not in the constructor, which keeps it out of equals, hashCode and
     * copy. A copy therefore starts unselected.
     */
    private var selected = false

    val isSelected: Boolean get() = selected

    val isVideo: Boolean get() = mediaType == MediaTypeEnum.VIDEO

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
