/*
 * Abstract base for Meta types whose "pagination" field has a type each subclass chooses.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.miririx.api.common.models.Meta

abstract class PaginationMeta<PaginationType> : Meta {
    @field:SerializedName("pagination")
    var pagination: PaginationType? = null
}
