/*
 * Named Resource whose equality and hashing extend those of Resource with the name.
 */
package com.miririx.api.studio.models

import app.core.Identifiable
import com.google.gson.annotations.SerializedName
import com.miririx.api.common.models.Resource

class Category() : Resource(), Identifiable {
    @SerializedName("name")
    var name: String? = null

    constructor(id: String?, name: String?) : this() {
        this.id = id
        this.name = name
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Category) return false
        // Resource's equality is checked first, so two categories match only when the inherited
        // part and the names are both equal.
        if (!super.equals(other)) return false
        return name == other.name
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Uses the usual 31-multiplier combine, and a null name contributes 0.
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }
}
