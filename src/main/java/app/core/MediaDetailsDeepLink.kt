package app.core

/**
 * After sign-in, go on with the media item the user chose (target is its id).
 */
data class MediaDetailsDeepLink(val target: String) : PendingNavigation
