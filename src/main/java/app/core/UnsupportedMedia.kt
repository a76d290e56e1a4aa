package app.core

/**
 * A collection item whose media type the app cannot show; MediaGridAdapter gives it a placeholder
 * row.
 */
class UnsupportedMedia
