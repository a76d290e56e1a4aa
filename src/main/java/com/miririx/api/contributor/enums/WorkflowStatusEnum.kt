/*
 * Workflow status values that Gson maps from lowercase JSON names such as ingested; getName
 * returns that same text and no numeric id is kept.
 */
package com.miririx.api.contributor.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

enum class WorkflowStatusEnum(private val displayName: String) : NamedEnum {
    @SerializedName("created") CREATED("created"),
    @SerializedName("ingested") INGESTED("ingested"),
    @SerializedName("uploaded") UPLOADED("uploaded"),
    @SerializedName("failed") FAILED("failed");

    override fun getName(): String {
        return displayName
    }
}
