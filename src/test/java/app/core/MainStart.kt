/*
 * Starts the app for tests that begin from MainActivity, and it is meant to be called in order.
 * start() comes first from @BeforeClass, then main() or open() launches activities that are
 * recorded in opened, and close() ends each test. The StandInServer is made once per process and
 * reused across test classes. close() waits for background user loads, destroys what was opened,
 * drains the looper and drops WorkManager so the next Application starts clean. licence() builds a
 * licence through the same repositories the Application's network component holds.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.miririx.api.studio.enums.ImageFileTypeEnum
import com.miririx.api.studio.enums.ImageSizeTypeEnum
import com.miririx.api.studio.enums.LicenseTypeEnum
import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.models.LicenseContent
import com.miririx.consumer.ConsumerShutterstockApplication
import com.miririx.consumer.R
import com.miririx.consumer.activities.MainActivity
import com.miririx.consumer.constants.EnvironmentConstants
import com.miririx.consumer.workers.UpdateUserWorker
import com.miririx.stubs.server.StandInServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The program's start for the tests that begin from MainActivity: the stand-in server with the
 * hosts pointed at it before the Application is made (call start() from @BeforeClass), then
 * MainActivity as the launcher opens it.
 */
object MainStart {
    var server: StandInServer? = null
        private set
    /**
     * Every controller open() builds is recorded here so close() can destroy it.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    fun start() {
        // WorkManager is dropped before the hosts are set, so the Application made next creates
        // its own instance.
        discardWorkManager()
        // Only the first call creates the server; later calls reuse it.
        if (server == null) server = StandInServer().apply { start(0) }
        // The host root is set on every call, including when the server is reused.
        EnvironmentConstants.setHostRoot(server!!.baseUrl())
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * MainActivity opened with the intent, onboarding already seen in this process. The user refresh
     * the Application enqueued at start is called off: run after the test's sign-in, at a time the
     * test does not choose, it would set the user again and take MainActivity back to Home.
     */
    fun main(intent: Intent? = null): MainActivity {
        // Blocking on result means the cancellation has taken effect before the activity opens.
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelUniqueWork(UpdateUserWorker::class.java.name).result.get()
        MainActivity.onboardingShown = true
        return open(MainActivity::class.java, intent)
    }

    /**
     * A licence for the image, as the signed-in user's earlier download left it: terms accepted, the
     * first of the user's image subscriptions (a pack another test bought may be there too).
     */
    fun licence(imageId: String) = runBlocking {
        // Uses the Application's own studio repository, so the calls go to the same hosts and
        // account as the app's.
        val studio = (RuntimeEnvironment.getApplication() as ConsumerShutterstockApplication).networkComponent.studioRepository()
        TermsOfServiceUseCase(studio).accept()
        // Throws if eligibility or its subscriptions list is null, and first() throws if that list
        // is empty.
        val subscription = LicenseEligibilityRepository(studio, Dispatchers.IO).fetchLicenseEligibility(imageId, MediaTypeEnum.IMAGE)!!.subscriptions!!.first()
        LicenseCreator(studio, AccountManager.getInstance(), Dispatchers.IO).createLicense(false, listOf(
            LicenseContent(imageId, MediaTypeEnum.IMAGE, ImageSizeTypeEnum.HUGE, ImageFileTypeEnum.JPEG, LicenseTypeEnum.STANDARD, subscription.id)))
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent?): T {
        // The controller is recorded before setup(), so close() still reaches it if setup()
        // throws.
        val controller = Robolectric.buildActivity(type, intent).also { opened += it }
        // setup() takes the activity through create, start and resume. idle() then runs what those
        // steps posted to the main looper.
        return controller.setup().get().also { idle() }
    }

    /** Destroys what the test opened (their receivers on the process-wide broadcast manager go). */
    fun close() {
        // This waits for the user loads started on resume before any activity is destroyed.
        settleUserLoads()
        // Activities that are already destroyed, such as ones that finished themselves, are
        // skipped so none is destroyed twice.
        opened.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        opened.clear()
        // Compose's main dispatcher posts once and waits: what it posted must run before the test ends.
        idle()
        discardWorkManager()
    }

    /**
     * WorkManager keeps the first instance made in the process, bound to that test's Application, and
     * runs its work when it will, in later tests too: the instance a test leaves has its work called
     * off and goes, so that the next test's Application starts one of its own.
     */
    private fun discardWorkManager() {
        // If no instance exists yet, the safe calls make this do nothing. Otherwise it blocks
        // until all work is cancelled.
        WorkManagerImpl.getInstance()?.cancelAllWork()?.result?.get()
        WorkManagerImpl.setDelegate(null)
        // Clears the library's static default instance through reflection, so the field name must
        // match the library's.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    fun selectTab(activity: MainActivity, tabId: Int) {
        // Setting selectedItemId fires the navigation listener as a tap would. idle() then lets
        // the resulting screen change run.
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bb_navigation).selectedItemId = tabId
        idle()
    }

    /**
     * MainActivity loads the user in the background on each resume (signed out, that signs in
     * anonymously): waits until those loads are done, as one more load queued behind them finishes.
     */
    fun settleUserLoads() {
        // Set from either callback, so a failed load also counts as finished.
        var done = false
        LoadUserTask((RuntimeEnvironment.getApplication() as ConsumerShutterstockApplication).userManager).apply {
            setCallback(object : DataCallback {
                override fun onSuccess(data: Any?) { done = true }
                override fun onError(error: Throwable) { done = true }
            })
        }.execute()
        // takeIf gives null until a callback sets done, then true.
        await { done.takeIf { it } }
    }

    /**
     * Robolectric's shadow returns the oldest intent started from the activity and removes it from
     * its queue. It returns null if none is left.
     */
    fun nextActivity(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity
}
