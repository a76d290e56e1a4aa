package app.core

/** A way to pay for a download (subscription, pack, redownload) as the download screen lists it. */
data class ConsumableState(
    var isSelected: Boolean,
    val consumable: Consumable?,
    val title: String,
    val description: String,
    var isBestValue: Boolean = false,
    val expiration: String? = null,
    val isCredits: Boolean = false,
    val badge: BadgeStyle? = null,
) {
    val isSelectable: Boolean
        get() = consumable?.isEnabled == true
}
