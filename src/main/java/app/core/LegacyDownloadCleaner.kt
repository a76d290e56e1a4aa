/*
 * Deletes legacy downloads at most once, tracked by a preference flag, and posts an event once the
 * check has run.
 */
package app.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LegacyDownloadCleaner(
    private val consumerPreferences: ConsumerPreferences,
    private val legacyDownloadDeleteUseCase: UseCase<Any?, Boolean>
) : LegacyDownloadBase() {

    override val state = MutableLiveData<Event<Any>>()

    override fun deleteLegacyDownloads() {
        viewModelScope.launch {
            with(consumerPreferences) {
                if (!legacyDownloadsDeleted) {
                    // The flag stores the use case result, so false leaves deletion to be tried on
                    // a later call.
                    legacyDownloadsDeleted = legacyDownloadDeleteUseCase()
                }
                // Posted whether or not deletion ran.
                state.value = Event(Any())
            }
        }
    }
}
