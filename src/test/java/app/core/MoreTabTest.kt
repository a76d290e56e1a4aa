/*
 * Hosts the real MoreFragment as a root screen and drives it through its view model, checking the
 * dialogs, links and screens that the More tab's compose UI reacts to. A LicensingStandIn supplies
 * the network, accounts and analytics, and a view model factory chooses between the plans and More
 * view models by the requested type. Fragment lifecycle callbacks inject that factory and
 * analytics into each compose fragment before it attaches. Every action is followed by idling the
 * main looper, so compose state changes, dialogs and navigation happen before they are asserted.
 */
package app.core

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.miririx.consumer.R
import com.miririx.ui.views.MarkdownView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The More tab as the program opens it (MoreFragment as a root screen): its dialogs (day/night,
 * purchase testing, sign-out confirm), links and the screens its rows lead to.
 */
@RunWith(RobolectricTestRunner::class)
class MoreTabTest {

    class HostActivity : BaseActivity() {
        /**
         * The root screen comes from MoreFragment's factory, the same way the More tab creates it.
         */
        override fun createRootFragment(index: Int): Fragment = MoreFragment.FACTORY.newInstance()
        override fun hasBottomBar() = true
        override fun isSwipeEnabled() = false
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        }
    }

    @Test
    fun moreTabOpensTheScreensAndAddressesItsRowsLeadTo() {
        val standIn = LicensingStandIn()
        val app = RuntimeEnvironment.getApplication()
        val analytics = standIn.analytics()
        // A request for StateFlowHolder gets the plans view model; any other type gets a
        // MoreViewModel.
        val factory = standIn.factory { type ->
            if (type == StateFlowHolder::class.java) {
                SubscriptionPlansViewModel(SubscriptionRepository(standIn.network.studioRepository(), Dispatchers.IO), ResourceProvider(app), LocaleProvider(app))
            } else {
                MoreViewModel(app, ResourceProvider(app), LocaleProvider(app), ConsumerPreferences(app), object : ListenerHub() {}, analytics,
                    ConsumerUrlBuilder(), standIn.accounts, MyCollectionRepositoryImpl(standIn.network.studioRepository(), MyCollectionEventManager(), analytics))
            }
        }
        // A debuggable build: the developer section is composed too.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        // As the app's injector does, each compose screen gets its factory and analytics as it attaches.
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f is BaseComposeFragment<*>) {
                    f.viewModelFactory = factory
                    f.analyticsManager = analytics
                }
            }
        }, true)
        val activity = controller.setup().get()
        val more = activity.getCurrentFragment() as MoreFragment
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(more.requireView() is ComposeView)
        // The version string is built from version name "1.0" and code "1" as the test environment
        // reports them.
        assertEquals(app.getString(R.string.common_version, "1.0", "1"), more.viewModel.versionText())

        // showLoading makes the day/night dialog visible, and choosing a theme must close it.
        more.viewModel.showLoading()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        more.viewModel.onThemeSelected(ThemeMode.LIGHT.title)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        more.viewModel.onIapTestingClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Choosing the second IAP testing option must close that dialog.
        more.viewModel.onIapTestingSelected(more.viewModel.getIapTestingOptions()[1])
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        runBlocking { signInThroughStandIn(standIn.network) }
        shadowOf(Looper.getMainLooper()).idle()
        // Once signed in, the account row shows the sign-out confirmation rather than navigating
        // to sign-in.
        more.viewModel.onAccountClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        more.viewModel.onSignOutConfirmed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Confirming sign-out must leave the account manager with no user.
        assertEquals(null, standIn.accounts.getUser(false))

        more.viewModel.openFacebook()
        shadowOf(Looper.getMainLooper()).idle()
        // Each link starts an activity whose data is the address checked here.
        assertEquals("https://www.facebook.com/AcmePictures", shadowOf(activity).nextStartedActivity.dataString)
        more.viewModel.openPlayStore()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)

        more.viewModel.openOpenSourceLibraries()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.getCurrentFragment() is OpenSourceLibrariesFragment)
        // Back on the More tab (a covered screen's view is rebuilt when it is on top again).
        activity.navController.popFragment()
        shadowOf(Looper.getMainLooper()).idle()
        more.viewModel.openPlans()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.getCurrentFragment() is PlansFragment)
        standIn.stop()
    }
}
