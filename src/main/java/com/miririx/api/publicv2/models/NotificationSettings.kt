/*
 * Holds notification preferences that Gson maps from snake_case JSON keys: two nullable group
 * strings and a contributor-card flag that defaults to false. Equality and hashing use all three
 * properties, so two settings with equal values act as the same key in a set or map.
 */
package com.miririx.api.publicv2.models

import com.google.gson.annotations.SerializedName

@Suppress("unused")
data class NotificationSettings(
        @SerializedName("uploads_group")
        var uploadsGroup: String? = null,

        @SerializedName("downloads_group")
        var downloadsGroup: String? = null,

        @SerializedName("contributor_cards_enabled")
        var contributorCardsEnabled: Boolean = false

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationSettings) return false

        if (uploadsGroup != other.uploadsGroup) return false
        if (downloadsGroup != other.downloadsGroup) return false
        if (contributorCardsEnabled != other.contributorCardsEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        // A null group hashes as 0, and each later field is multiplied in by 31, so swapping the
        // two group values changes the result.
        var result = uploadsGroup?.hashCode() ?: 0
        result = 31 * result + (downloadsGroup?.hashCode() ?: 0)
        result = 31 * result + contributorCardsEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationSettings(uploadsGroup=$uploadsGroup, downloadsGroup=$downloadsGroup, contributorCardsEnabled=$contributorCardsEnabled)"
    }
}
