package com.miririx.api.publicv2.enums

import app.ApiName
import com.miririx.common.interfaces.NamedEnum

/**
 * Ids start at 1, unlike the other enums here, and there is no lookup by id or name.
 */
enum class ImageTypeEnum(val id: Int,
                         private val displayName: String) : NamedEnum {
    @ApiName("photo")
    PHOTO(1, "photo"),
    @ApiName("vector")
    VECTOR(2, "vector"),
    @ApiName("illustration")
    ILLUSTRATION(3, "illustration");

    override fun getName(): String = displayName
}
