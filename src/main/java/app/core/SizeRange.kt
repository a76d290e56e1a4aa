package app.core

import android.util.Range

/**
 * The sizes a minimum-size slider offers in one unit: its bounds and the step values snap to.
 */
data class SizeRange(val range: Range<Int>, val step: Int)
