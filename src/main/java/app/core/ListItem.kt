package app.core

/**
 * A row of the failed purchases list: a date header or a purchase.
 */
interface ListItem
