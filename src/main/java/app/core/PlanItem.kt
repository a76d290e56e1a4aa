package app.core

import com.miririx.ui.enums.PlanSectionEnum

/**
 * One plan row of the plans screen: its title, expiry text and what is left of it.
 */
data class PlanItem(
    val title: String,
    val expiryDate: String,
    val usage: String,
    val planSection: PlanSectionEnum,
)

/**
 * The title row above a section's plans.
 */
data class PlanHeaderItem(val title: String)
