/*
 * Tests MoreViewModel alone, against a StandInServer started for each test instance and an account
 * manager and network component built on it. Each setting changed through the view model is read
 * back through the code that uses it: ConsumerPreferences, default shared preferences,
 * AppCompatDelegate locales or a new view model. Link and navigation events are observed by
 * starting a collector before the action that emits them. The account test links the account
 * manager to local broadcasts, as the application does, to see the sign-out broadcast.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.consumer.constants.EnvironmentConstants
import com.miririx.stubs.server.StandInServer
import com.miririx.consumer.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The More tab's view model: settings it changes are read back by the code that uses them, links
 * open the addresses the url builder makes, and the account row signs in or out.
 */
@RunWith(RobolectricTestRunner::class)
class MoreViewModelTest {
    /**
     * Sets AppContextProvider's context as the field is created, before any other field uses it.
     */
    private val app = RuntimeEnvironment.getApplication().also { AppContextProvider.setContext(it) }
    private val hubCalls = mutableListOf<Boolean>()
    /**
     * Records each visibility change that the view model reports to the hub.
     */
    private val hub = object : ListenerHub() {
        override fun onVisibilityChanged(visible: Boolean) {
            hubCalls += visible
        }
    }
    /**
     * JUnit creates a new instance for every test, so each test starts its own server and points
     * the hosts at it.
     */
    private val server = StandInServer().also { it.start(0); EnvironmentConstants.setHostRoot(it.baseUrl()) }
    private val accounts = AccountManager()
    private val network = NetworkComponent(app, accounts)
    private val analytics = AnalyticsTracker2(EventParamsBuilder())
    private val collections = MyCollectionRepositoryImpl(network.studioRepository(), MyCollectionEventManager(), analytics)
    private val urls = ConsumerUrlBuilder()

    /**
     * Builds a fresh view model over the shared fields, so a second call reads back what the first
     * stored.
     */
    private fun viewModel() = MoreViewModel(
        app, ResourceProvider(app), LocaleProvider(app), ConsumerPreferences(app), hub, analytics, urls, accounts, collections
    )

    @After
    fun tearDown() {
        // Clears any scheduled account refresh before stopping this test's server.
        accounts.scheduleRefresh(null)
        server.stop()
    }

    @Test
    fun settingsAreStoredAndReadBack() {
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val more = viewModel()
        more.showLoading()
        assertTrue(more.getDayNightModeDialogVisible().value)
        more.onThemeSelected(ThemeMode.DARK.title)
        more.setAnalyticsEnabled(false)
        more.setNotificationsEnabled(false)
        more.onLanguageSelected("en")
        shadowOf(Looper.getMainLooper()).idle()

        val preferences = ConsumerPreferences(app)
        assertFalse(more.getDayNightModeDialogVisible().value)
        assertEquals(ThemeMode.DARK, preferences.theme)
        assertTrue(ThemeUtils.isDarkTheme(app))
        assertFalse(preferences.analyticsEnabled)
        assertFalse(preferences.notificationsEnabled)
        // Exactly one hub call, with false, must have come from these setting changes.
        assertEquals(listOf(false), hubCalls)
        // Choosing "en" stores language index 0 and also sets the application locales to "en".
        assertEquals(0, preferences.language)
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        val again = viewModel()
        // A new view model reads the stored theme back as its title "Dark".
        assertEquals("Dark", again.getDayNightMode().value)
        assertFalse(again.getNotificationsEnabled().value)
    }

    @Test
    fun footerShowsTheVersionAndTheYear() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).apply {
            versionName = "2.3"
            // With version name 2.3 and code 105 the footer reads "Version 2.3 (105)".
            longVersionCode = 105
        }
        val more = viewModel()
        assertEquals("Version 2.3 (105)", more.versionText())
        // The expected year is taken in UTC.
        assertEquals("© ${java.time.Year.now(java.time.ZoneOffset.UTC)} Miririx", more.copyrightText())
    }

    @Test
    fun developerSettingsAreStoredWhereTheAppReadsThem() {
        // Marking the app debuggable is what makes the developer settings visible.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val more = viewModel()
        assertTrue(more.getDeveloperSettingsVisible().value)
        more.onOnboardingCarouselAlwaysShowChange(true)
        val label = more.getIapTestingOptions()[2]
        more.onIapTestingClick()
        // The third label is chosen; the stored mode must be the third entry of more_iap_values,
        // and a new view model maps it back to that label.
        more.onIapTestingSelected(label)

        // MainActivity.shouldShowOnboarding reads this key from the default preferences.
        val key = app.getString(R.string.more_key_onboarding_carousel_testing_always_show)
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(key, false))
        assertFalse(more.getIapTestingDialogVisible().value)
        assertEquals(app.resources.getStringArray(R.array.more_iap_values)[2], ConsumerPreferences(app).iapTestingMode)
        assertEquals(label, viewModel().getIapTestingMode().value)
    }

    @Test
    fun eachLinkOpensTheAddressTheUrlBuilderMakes() = runBlocking {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val more = viewModel()
        val links = listOf<() -> Unit>(more::openTermsOfService, more::openPrivacyPolicy, more::shareBlog, more::contactUs)
        val opened = links.map { open ->
            val next = async(start = CoroutineStart.UNDISPATCHED) { more.getUrlEvents().first() }
            open()
            // ToastCollector handles the event the way the screen would, starting the activity
            // whose data is read next.
            ToastCollector(activity).emit(next.await())
            shadowOf(activity).nextStartedActivity.dataString
        }
        assertEquals(listOf(urls.termsOfServiceUrl("en"), urls.privacyPolicyUrl("en"), urls.blogUrl("en"), urls.contactUrl("en")), opened)
    }

    @Test
    fun accountRowSignsInOrSignsOutClearingTheCollections() = runBlocking {
        val more = viewModel()
        // Collects the first navigation event before the click, so the sign-in event is caught.
        val signIn = async(start = CoroutineStart.UNDISPATCHED) { more.getNavigationEvents().first() }
        more.onAccountClicked()
        assertEquals(AboutItem.SIGN_IN, signIn.await())
        assertFalse(more.getSignOutDialogVisible().value)

        // As the Application does: the account manager's changes go out as broadcasts.
        accounts.setListener(UserSessionBroadcaster(LocalBroadcastManager.getInstance(app)))
        val signedOut = mutableListOf<Intent>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                signedOut += intent
            }
        }, IntentFilter("com.miririx.consumer.user_management.SEND_USER_SIGNED_OUT"))
        signInThroughStandIn(network)
        collections.createCollection("Trips", ScreenAnalyticsContext(AnalyticsScreen.MORE))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.common_sign_out_user, accounts.getUser(false)!!.userName), more.getAccountLabel().value)
        assertEquals(1, collections.getCollections().size)

        more.onAccountClicked()
        assertTrue(more.getSignOutDialogVisible().value)
        more.onSignOutConfirmed()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(more.getSignOutDialogVisible().value)
        assertEquals(null, accounts.getUser(false))
        // Sign-out must clear the collections in both the repository's list and its state flow.
        assertTrue(collections.getCollections().isEmpty() && collections.stateFlow.value.items.isEmpty())
        assertEquals(app.getString(R.string.common_sign_in), more.getAccountLabel().value)
        // getBooleanExtra defaults to true, so a broadcast without the extra would read true;
        // exactly one broadcast, marked not automatic, must arrive.
        assertEquals(listOf(false), signedOut.map { it.getBooleanExtra("is_auto_sign_out", true) })
    }
}
