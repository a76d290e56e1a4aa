/*
 * Studio API models inherit id-based equality from here.
 */
package com.miririx.api.common.models

import app.core.Identifiable
import com.google.gson.annotations.SerializedName

/**
 * A resource of the studio API: equal to another of the same class with the same id.
 */
open class Resource : Identifiable {
    @SerializedName("id")
    override var id: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the exact same class matches, so subclasses never equal each other. Two objects of
        // one class with null ids are equal, and both hash to 0.
        if (other == null || javaClass != other.javaClass) return false
        return id == (other as Resource).id
    }

    override fun hashCode(): Int = id?.hashCode() ?: 0
}
