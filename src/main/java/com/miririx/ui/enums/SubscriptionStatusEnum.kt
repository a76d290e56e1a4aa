/*
 * Gives each subscription status a numeric id and a name string; fromId and fromName forward to
 * findById and findByName, which scan the constants and return null when nothing matches.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class SubscriptionStatusEnum(val id: Int, private val displayName: String): NamedEnum {
    ACTIVE(0, "active"),
    INACTIVE(1, "inactive"),
    PROCESSING(2, "processing");

    override fun getName(): String {
        return displayName
    }

    companion object {
        @JvmStatic
        fun fromId(id: Int) = findById(id)

        @JvmStatic
        fun fromName(name: String?) = findByName(name)

        fun findById(id: Int): SubscriptionStatusEnum? {
            // Example: 2 returns PROCESSING, while 3 or a negative id returns null.
            for (sse in values()) if (sse.id == id) return sse
            return null
        }

        fun findByName(name: String?): SubscriptionStatusEnum? {
            for (sse in values()) if (sse.getName() == name) return sse
            return null
        }
    }
}
