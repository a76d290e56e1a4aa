/*
 * Lets sizes of one kind be named from resources and ordered against each other through compare.
 */
package com.miririx.ui.interfaces

import com.miririx.common.interfaces.NamedEnum
import java.io.Serializable

/**
 * A licensable size of a media item, with its display name and an order among sizes of its kind.
 */
interface SizeTypeEnum : NamedEnum, Serializable {
    /**
     * Resource id that the size's shown name is read from.
     */
    val displayNameResourceId: Int

    /**
     * Negative, zero or positive as this size is smaller than, as large as or larger than other.
     */
    fun compare(other: SizeTypeEnum?): Int
}
