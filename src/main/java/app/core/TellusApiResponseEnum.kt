/*
 * Compare statusCode with an HTTP response's code to pick an entry.
 */
package app.core

/**
 * HTTP statuses the studio API answers with that callers tell apart.
 */
enum class TellusApiResponseEnum(val statusCode: Int) {
    NOT_FOUND(404)
}
