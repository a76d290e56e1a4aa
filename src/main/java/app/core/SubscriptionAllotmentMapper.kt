package app.core

import com.miririx.api.studio.models.SubscriptionAllotment
import com.miririx.ui.models.SubscriptionAllotment as UiAllotment

/**
 * Converts between UI SubscriptionAllotment and API SubscriptionAllotment.
 */
object SubscriptionAllotmentMapper {
    
    /** Maps API model → UI model */
    @JvmStatic
    fun toUiAllotment(allotment: SubscriptionAllotment?): UiAllotment? {
        // Null in gives null out, same as toApiAllotment.
        if (allotment == null) return null
        return UiAllotment(
            creditsRemaining = allotment.creditsRemaining,
            expiration = allotment.expiration,
        )
    }
    
    /** Maps UI model → API model */
    @JvmStatic
    fun toApiAllotment(allotment: UiAllotment?): SubscriptionAllotment? {
        if (allotment == null) return null
        return SubscriptionAllotment(
            creditsRemaining = allotment.creditsRemaining,
            expiration = allotment.expiration,
        )
    }
    
    /**
     * Converts allotment lists between API and UI types, depending on the class of the given elements.
     */
    @JvmStatic
    fun convertAllotments(list: List<*>?, inClass: Class<*>): List<*>? {
        if (list == null) return null
        
        // Elements must match inClass: a null element or one of another type fails the cast and
        // throws. An unrecognised inClass yields an empty list, not null.
        return list.mapNotNull { item ->
            when {
                // inClass names the input element type; the output holds the other type.
                inClass == UiAllotment::class.java -> {
                    toApiAllotment(item as UiAllotment)
                }
                inClass == SubscriptionAllotment::class.java -> {
                    toUiAllotment(item as SubscriptionAllotment)
                }
                else -> null
            }
        }
    }
}
