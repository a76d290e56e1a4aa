package app.core

/**
 * What a media row adds to its image request: the request's cache key.
 */
class ImageExtras(val value: String?)
