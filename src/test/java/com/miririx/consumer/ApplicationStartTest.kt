/*
 * Checks what the Application built from the manifest has set up by the time a test runs: the
 * singleton account manager shared with the application component, the sign-in environment, the
 * analytics manager with its source info, and WorkManager. The second test drives a SessionManager
 * through its lifecycle calls and shows when the account manager's sign-in and sign-out events
 * reach its listener. The main looper is idled after each account change, because delivery goes
 * through it.
 */
package com.miririx.consumer

import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.WorkManager
import app.core.AccountManager
import app.core.ActivityModule
import app.core.SessionListener
import app.core.SessionManager
import app.core.SessionStorage
import com.miririx.common.models.User
import com.miririx.consumer.constants.EnvironmentConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Application the manifest names starts with the program's components, the account manager's
 * sign-in environment and broadcasts, the analytics manager's source info, and WorkManager.
 */
@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {
    /**
     * The cast holds because Robolectric instantiates the application class that the manifest
     * names.
     */
    private val app = RuntimeEnvironment.getApplication() as ConsumerShutterstockApplication

    @Test
    fun theApplicationBuildsTheComponentsAndSetsTheServicesGoing() {
        assertSame(AccountManager.getInstance(), app.userManager)
        assertSame(app.userManager, app.applicationComponent.userManager())
        assertEquals(EnvironmentConstants.OAUTH_DOMAIN, AccountManager.environment.oAuthDomain)
        // A newly built ActivityModule hands back the same analytics manager that the application
        // holds, so the provider returns a shared instance.
        assertSame(ActivityModule().provideAnalyticsManager(), app.analyticsManager)
        assertEquals(app.getString(R.string.app_name), app.analyticsManager.sourceInfo!!.applicationName)
        assertEquals(EnvironmentConstants.HOST_WEBSITE, app.analyticsManager.sourceInfo!!.site)
        assertNotNull(WorkManager.getInstance(app))
    }

    @Test
    fun signInsAndSignOutsReachTheMainScreensSessionListenerOnceItHasStarted() {
        val events = mutableListOf<String>()
        val session = SessionManager(LocalBroadcastManager.getInstance(app), SessionStorage())
        session.setListener(object : SessionListener {
            override fun onSignIn(user: User?, success: Boolean) {
                events += "in ${user?.userName} $success"
            }

            override fun onSignOut(user: User?) {
                events += "out ${user?.userName}"
            }
        })
        session.onCreate(null)

        // The user is given a refresh token as well as a name, and this is set before the session
        // has started.
        app.userManager.setUser(User().apply { userName = "sam"; refreshToken = "r" })
        shadowOf(Looper.getMainLooper()).idle()
        // Before onStart, the sign-in has not reached the listener even after the looper is idled.
        assertEquals(emptyList<String>(), events)
        // After onStart and the sign-out, the list holds the earlier sign-in first and then the
        // sign-out. The sign-in that arrived before onStart is therefore delivered once the
        // session starts.
        session.onStart()
        app.userManager.clearUser()
        shadowOf(Looper.getMainLooper()).idle()
        // onDestroy comes after the last idle, so it does not affect the events recorded.
        session.onDestroy()

        assertEquals(listOf("in sam true", "out sam"), events)
    }
}
