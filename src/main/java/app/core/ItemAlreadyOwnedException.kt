package app.core

/**
 * A purchase refused because another purchase of the user is still unfinished.
 */
class ItemAlreadyOwnedException : Exception("another purchase is not finished yet")
