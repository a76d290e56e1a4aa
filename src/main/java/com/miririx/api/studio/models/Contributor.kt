/*
 * Contributor extends Resource with Gson-mapped public information. Its equals and hashCode
 * combine Resource's comparison with publicInformation, so both parts must match.
 */
package com.miririx.api.studio.models

import app.core.Identifiable
import com.google.gson.annotations.SerializedName
import com.miririx.api.common.models.Resource

class Contributor : Resource, Identifiable {
    @SerializedName("public_information")
    var publicInformation: ContributorPublicInformation? = null

    constructor()
    /**
     * Sets the inherited id after the superclass's no-argument constructor has run.
     */
    constructor(id: String?, publicInformation: ContributorPublicInformation?) {
        this.id = id
        this.publicInformation = publicInformation
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Contributor) return false
        // Resource's equals is checked first, so fields defined there take part in equality.
        if (!super.equals(other)) return false

        if (publicInformation != other.publicInformation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null publicInformation contributes 0, which keeps hashCode consistent with equals when
        // both values are null.
        result = 31 * result + (publicInformation?.hashCode() ?: 0)
        return result
    }

}
