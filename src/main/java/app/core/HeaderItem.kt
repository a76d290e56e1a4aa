package app.core

/**
 * The header row at the top of a collection's grid.
 */
class HeaderItem
