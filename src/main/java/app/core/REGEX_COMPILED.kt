/*
 * Compiles one pattern once, and parse reuses it.
 */
package app.core

/**
 * Reads a common aspect ratio written "width:height" (e.g. "16:9") as width over height; anything
 * else gives 0.
 */
object REGEX_COMPILED {
    /**
     * Allows spaces around the colon and around both numbers, and decimal parts, but no sign. So
     * "1.5 : 1" gives 1.5 and "-4:3" gives 0.
     */
    private val pattern = Regex("""^\s*(\d+(?:\.\d+)?)\s*:\s*(\d+(?:\.\d+)?)\s*$""")

    fun parse(ratio: String): Float {
        val match = pattern.matchEntire(ratio) ?: return 0f
        val (width, height) = match.destructured
        val h = height.toFloat()
        // A zero height such as "4:0" gives 0 instead of infinity.
        return if (h == 0f) 0f else width.toFloat() / h
    }
}
