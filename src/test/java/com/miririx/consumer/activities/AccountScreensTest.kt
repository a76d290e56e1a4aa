/*
 * Opens the onboarding carousel and the sign-in home under Robolectric without the app's
 * dependency injection. setUp builds a ViewModelFactory with providers for the two view models. It
 * then registers lifecycle callbacks that hand that factory to every sign-in activity before it is
 * created, and to its carousel fragments before they attach. This must happen before any activity
 * is built. The tests click the screens' views and read the intents they start.
 */
package com.miririx.consumer.activities

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.viewpager.widget.ViewPager
import app.core.AccountManager
import app.core.AppContextProvider
import app.core.CarouselFragment
import app.core.NetworkComponent
import app.core.OnboardingCarouselViewModel
import app.core.OnboardingPrefs
import app.core.ResourceProvider
import app.core.SignInUpViewModel
import app.core.ViewModelFactory
import com.miririx.consumer.R
import com.miririx.consumer.constants.EnvironmentConstants
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The onboarding carousel and the sign-in home as they open under Robolectric, with the view
 * models the component would inject.
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * The getter reads the application each time it is used, not once at construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var factory: ViewModelFactory

    @Before
    fun setUp() {
        // No server is started in this class, and the host root is set only before
        // NetworkComponent is built.
        EnvironmentConstants.setHostRoot("http://127.0.0.1:9")
        AppContextProvider.setContext(app)
        val network = NetworkComponent(app, AccountManager())
        // Each provider builds a new view model on every request, and the sign-in one also gets a
        // new AccountManager each time.
        factory = ViewModelFactory(mapOf(
            SignInUpViewModel::class.java to Provider<ViewModel> { SignInUpViewModel(network.loginRepository(), AccountManager()) },
            OnboardingCarouselViewModel::class.java to Provider<ViewModel> { OnboardingCarouselViewModel(ResourceProvider(app)) }))
        injectActivities()
    }

    @Test
    fun theCarouselShowsItsSlidesAndClosingItStoresThatItIsNotShownAgain() {
        val activity = start(OnboardingCarouselActivity::class.java).get()
        val pager: ViewPager = activity.findViewById(R.id.vp_pager)!!
        assertEquals(View.VISIBLE, pager.visibility)
        // Four slides and the two wrap-around pages; the first slide is shown.
        assertEquals(6, pager.adapter!!.count)
        // The title is read from the pager child that is currently scrolled into place, not from
        // the adapter.
        assertEquals(activity.getString(R.string.onboarding_carousel_section_1_title),
            visibleTitle(pager))

        activity.findViewById<View>(R.id.tv_sign_in)!!.performClick()
        // Clicking sign-in starts an ACTION_VIEW intent whose data is the authorize URL, and it is
        // read back as the next started activity.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertTrue(browser.dataString!!.contains("/accounts/android-consumer/oauth/authorize?client_id="))

        activity.findViewById<View>(R.id.iv_close)!!.performClick()

        assertTrue(activity.isFinishing)
        // Closing finishes the activity and stores false, so the carousel is not shown again.
        assertFalse(OnboardingPrefs.getShowOnboardingCarousel(app))
    }

    @Test
    fun theSignInHomeOpensTheSignUpAndSignInPagesAlsoAfterRecreation() {
        // recreate() builds a new activity instance. The pre-create callback injects it again, and
        // the clicks below run on that new instance.
        val activity = start(SignInUpHomeActivity::class.java).recreate().get()

        activity.findViewById<View>(R.id.btn_sign_up)!!.performClick()
        // nextStartedActivity returns started intents in order and consumes them, so each click's
        // intent is read right after that click.
        val signUp = shadowOf(activity).nextStartedActivity.data!!
        activity.findViewById<View>(R.id.tv_sign_in)!!.performClick()
        val signIn = shadowOf(activity).nextStartedActivity.data!!

        // The two pages differ only in the type query parameter, with sign-up first and sign-in
        // second.
        assertEquals(listOf("signup", "login"), listOf(signUp, signIn).map { it.getQueryParameter("type") })
        assertEquals(SignInUpViewModel.REDIRECT_URL, signIn.getQueryParameter("redirect_uri"))
    }

    /** Starts the activity; each creation is injected as the app's injection does it. */
    private fun <A : SignInBaseActivity> start(type: Class<A>): ActivityController<A> {
        // setup() runs the activity through create, start, resume and becoming visible, and the
        // idle then runs anything posted to the main looper during those steps.
        val controller = Robolectric.buildActivity(type).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    /** Gives each sign-in activity, before it is created, its view-model factory and its fragments theirs. */
    private fun injectActivities() {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // onActivityPreCreated runs before the activity's onCreate, so the factory is in place
            // before the activity asks for a view model.
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity !is SignInBaseActivity) return
                activity.viewModelFactory = factory
                // The true argument also covers fragments nested inside other fragments.
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                    // onFragmentPreAttached runs before the fragment's onAttach, so the carousel
                    // fragment has its factory before it uses it.
                    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                        if (f is CarouselFragment) f.viewModelFactory = factory
                    }
                }, true)
            }

            // The interface requires the remaining callbacks to be implemented, and none of them
            // is needed here.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    private fun visibleTitle(pager: ViewPager): String {
        // The page that is shown is the child whose left edge matches the pager's scroll offset.
        // first() throws NoSuchElementException if no child lines up.
        val shown = (0 until pager.childCount).map { pager.getChildAt(it) }
            .first { it.left - pager.scrollX == 0 }
        return shown.findViewById<TextView>(R.id.tv_title).text.toString()
    }
}
