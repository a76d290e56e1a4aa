/*
 * Runs LegacyDownloadCleaner twice over a file in the app's external Downloads folder. The
 * preference flag must make the deletion happen only once, while an event is sent on every run.
 * Dispatchers.Unconfined runs the delete use case inline, so results can be checked as soon as
 * deleteLegacyDownloads returns. Each run builds a new cleaner whose observer appends to the
 * shared events list.
 */
package app.core

import android.os.Environment
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The splash's removal of the older version's downloads: once, then only the go-on event.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyDownloadCleanerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val preferences = ConsumerPreferences(app)
    private val events = mutableListOf<Event<Any>>()

    /**
     * Creates the Downloads folder when needed and writes a small file into it, so there is
     * something to delete.
     */
    private fun legacyFile() = File(File(app.getExternalFilesDir(null), Environment.DIRECTORY_DOWNLOADS), "old.jpg")
        .apply { parentFile!!.mkdirs(); writeText("old") }

    private fun clean() = LegacyDownloadCleaner(preferences, LegacyDownloadDeleteUseCase(app, Dispatchers.Unconfined)).run {
        state.observeForever { events += it }
        deleteLegacyDownloads()
    }

    @Test
    fun oldDownloadsAreRemovedOnceAndTheSplashIsToldToGoOnEachTime() {
        val first = legacyFile()
        clean()
        assertFalse(first.exists())
        assertTrue(preferences.legacyDownloadsDeleted)

        // After the first run has set the flag, a new file survives the second run, yet a second
        // event still arrives.
        val second = legacyFile()
        clean()
        assertTrue(second.exists())
        assertEquals(2, events.size)
    }
}
