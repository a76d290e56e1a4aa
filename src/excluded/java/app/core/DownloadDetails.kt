package app.core

/** The summary under the chosen size: licence and format, size, format name, opt-in shown. */
data class DownloadDetails(
    val details: String,
    val price: String,
    val formatName: String,
    val isOptIn: Boolean,
)
