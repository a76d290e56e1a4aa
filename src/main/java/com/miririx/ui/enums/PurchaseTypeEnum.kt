/*
 * Classifies a purchase by both a numeric id and a name, and offers a lookup by either one. The
 * ids run from 0 to 3 in declaration order.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class PurchaseTypeEnum(val id: Int, private val displayName: String): NamedEnum {

    CONVERSION(
        id = 0,
        displayName = "conversion",
    ),
    RENEWAL(
        id = 1,
        displayName = "renewal",
    ),
    RECONVERSION(
        id = 2,
        displayName = "reconversion",
    ),
    EXTENSION(
        id = 3,
        displayName = "extension",
    );

    override fun getName(): String {
        return this.displayName
    }

    companion object {
        @JvmStatic
        fun fromName(value: String?): PurchaseTypeEnum? {
            // The name match is case-sensitive, so null or an unknown name gives null.
            for (e in PurchaseTypeEnum.values()) {
                if (e.getName() == value) {
                    return e
                }
            }
            return null
        }

        @JvmStatic
        fun fromId(value: Int): PurchaseTypeEnum? {
            // Any id outside 0..3, such as 4 or -1, returns null.
            for (e in PurchaseTypeEnum.values()) {
                if (e.id == value) {
                    return e
                }
            }
            return null
        }
    }
}
