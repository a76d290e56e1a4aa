package com.miririx.consumer

import app.core.AccountManager
import app.core.ActivityModule
import com.miririx.consumer.constants.EnvironmentConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Application the manifest names starts with the program's components, the account manager's
 * sign-in environment and the analytics manager's source info.
 */
@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {

    @Test
    fun theApplicationBuildsTheComponentsAndSetsTheServicesGoing() {
        val app = RuntimeEnvironment.getApplication() as ConsumerShutterstockApplication

        assertSame(AccountManager.getInstance(), app.userManager)
        assertSame(app.userManager, app.applicationComponent.userManager())
        assertEquals(EnvironmentConstants.OAUTH_DOMAIN, AccountManager.environment.oAuthDomain)
        assertSame(ActivityModule().provideAnalyticsManager(), app.analyticsManager)
        assertEquals(app.getString(R.string.app_name), app.analyticsManager.sourceInfo!!.applicationName)
        assertEquals(EnvironmentConstants.HOST_WEBSITE, app.analyticsManager.sourceInfo!!.site)
    }
}
