package app.core

import com.miririx.ui.models.Media2

/**
 * One page of the media a collection holds, each with its holding id.
 */
data class FolderHoldingsPage(val holdings: List<Media2>)
