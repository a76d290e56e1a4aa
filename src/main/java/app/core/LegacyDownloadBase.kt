/*
 * Declares only a state stream and the deletion call; subclasses supply both.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

/**
 * The splash screen's view model: removes the downloads an older version of the app kept, then
 * tells the screen to go on through state.
 */
abstract class LegacyDownloadBase : ViewModel() {
    abstract val state: LiveData<Event<Any>>

    abstract fun deleteLegacyDownloads()
}
