package com.miririx.api.studio.models

import serialization.JsonField
import com.miririx.api.common.models.Meta

abstract class PaginationMeta<PaginationType> : Meta {
    /**
     * Typed by the subclass's PaginationType, and null until a value is assigned.
     */
    @field:JsonField("pagination")
    var pagination: PaginationType? = null
}
