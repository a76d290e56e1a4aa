package com.miririx.api.common.models

/**
 * An interface that provides a common basis for request objects.
 */
interface Request {
    /**
     * Each entry becomes one query parameter. The map type allows no null keys or values.
     */
    fun toQueryMap(): Map<String, String>
}
