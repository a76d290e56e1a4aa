/*
 * The payment options share this interface. Implementers supply the id, licence, sizes and enabled
 * state, and mediaType, sizeType and itemId are derived from those.
 */
package app.core

import com.miririx.ui.enums.LicenseTypeEnum
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.interfaces.SizeTypeEnum
import com.miririx.ui.models.Product
import com.miririx.ui.models.ProductSize

/**
 * Something a download can be paid with: a subscription, an in-app product or a redownload of a
 * licence held. Its media type follows from its licence, its size is the largest it offers.
 */
interface Consumable : ItemIdentifiable {
    val id: String?
    val license: LicenseTypeEnum?
    val productSizes: List<ProductSize>?
    val isEnabled: Boolean

    /**
     * A null id gives -1. Equal ids always give equal itemIds, because the id's hashCode is
     * widened to Long.
     */
    override val itemId: Long
        get() = id?.hashCode()?.toLong() ?: -1L

    val mediaType: MediaTypeEnum?
        get() = license?.mediaType

    /**
     * A null licence gives a null mediaType, which is passed to Product.findMaxSize as it is.
     */
    val sizeType: SizeTypeEnum?
        get() = Product.findMaxSize(mediaType, productSizes)
}
