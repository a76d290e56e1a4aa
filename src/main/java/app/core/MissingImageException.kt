package app.core

/**
 * The server's answer for a media id held no media the screen can show.
 */
class MissingImageException : IllegalStateException("The media could not be read")
