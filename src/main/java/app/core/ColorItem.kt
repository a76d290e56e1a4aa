package app.core

import com.miririx.ui.enums.FilterColorEnum

/**
 * A colour swatch of the image filters; a null colour is "any colour".
 */
data class ColorItem(val color: FilterColorEnum?, var selected: Boolean)
