/*
 * Screens collect events, a SharedFlow of DownloadEvent. Started and completed each have a plain
 * and a suspending emitter, while failed has only a plain one, which carries the throwable.
 */
package app.core

import com.miririx.ui.models.LicensedContent
import kotlinx.coroutines.flow.SharedFlow

/**
 * Tells the screens that follow licensing when a licence download starts, completes or fails.
 */
interface MediaLicenseEventManager {
    val events: SharedFlow<DownloadEvent>

    fun emitCompleted(licensedContent: LicensedContent)

    fun emitFailed(licensedContent: LicensedContent, throwable: Throwable)

    suspend fun emitStartedSuspend(licensedContent: LicensedContent)

    suspend fun emitCompletedSuspend(licensedContent: LicensedContent)

    fun emitStarted(licensedContent: LicensedContent)
}
