package app.core

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.miririx.consumer.R
import com.miririx.consumer.activities.MainActivity
import com.miririx.consumer.constants.EnvironmentConstants
import com.miririx.stubs.server.StandInServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The program's start for the tests that begin from MainActivity: the stand-in server with the
 * hosts pointed at it before the Application is made (call start() from @BeforeClass), then
 * MainActivity as the launcher opens it.
 */
object MainStart {
    private var server: StandInServer? = null

    fun start() {
        if (server != null) return
        server = StandInServer().apply { start(0) }
        EnvironmentConstants.setHostRoot(server!!.baseUrl())
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** MainActivity opened with the intent, onboarding already seen in this process. */
    fun main(intent: Intent? = null): MainActivity {
        MainActivity.onboardingShown = true
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        return controller.setup().get().also { idle() }
    }

    fun selectTab(activity: MainActivity, tabId: Int) {
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bb_navigation).selectedItemId = tabId
        idle()
    }

    fun nextActivity(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity
}
