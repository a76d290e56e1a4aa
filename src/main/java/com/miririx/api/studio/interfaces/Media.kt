/*
 * Identifiable item that also reports which media type it is.
 */
package com.miririx.api.studio.interfaces

import app.core.Identifiable
import com.miririx.api.studio.enums.MediaTypeEnum

interface Media : Identifiable {
    val type: MediaTypeEnum
}
