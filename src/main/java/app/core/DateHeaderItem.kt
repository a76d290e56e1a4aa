package app.core

/**
 * The header over the failed purchases of one day.
 */
data class DateHeaderItem(val date: String) : ListItem
