/*
 * Pairs licensed content with its download state; as a data class, events with equal fields are
 * equal.
 */
package app.core

import com.miririx.ui.models.LicensedContent

/**
 * A licence download that started, completed or failed.
 */
data class DownloadEvent(val licensedContent: LicensedContent, val status: DownloadStatus) {
    enum class DownloadStatus { STARTED, COMPLETED, FAILED }
}
