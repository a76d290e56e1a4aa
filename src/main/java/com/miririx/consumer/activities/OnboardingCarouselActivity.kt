/*
 * Hosts the onboarding carousel fragment and wires its buttons to a listener. Sign-in and sign-up
 * open URLs from the view model in customChromeTab, and close turns off the carousel preference
 * and ends the screen. After recreation, onPostCreate attaches a fresh listener to each restored
 * OnboardingFragment.
 */
package com.miririx.consumer.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.core.BaseFragment
import app.core.DeviceUtils
import app.core.OnboardingFragment
import app.core.OnboardingListener
import app.core.OnboardingPrefs

open class OnboardingCarouselActivity : SignInBaseActivity() {

    val deviceUtils = DeviceUtils()

    override fun createRootFragment(position: Int): BaseFragment =
        OnboardingFragment.newInstance(createCarouselListener())

    override fun isSwipeEnabled(): Boolean = true

    fun createCarouselListener(): OnboardingListener {
        return object : OnboardingListener {
            override fun onSignIn() {
                // Sign-in and sign-up only open the view model's URL, and the carousel screen
                // stays open behind the tab.
                customChromeTab.open(viewModel.getSignInUrl())
            }

            override fun onSignUp() {
                customChromeTab.open(viewModel.getSignUpUrl())
            }

            override fun onClose() {
                // False is stored for the show-carousel preference before the screen closes.
                OnboardingPrefs.setShowOnboardingCarousel(applicationContext, false)
                finish()
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The listener is attached again only when the activity is being recreated from saved
        // state.
        if (savedInstanceState != null) {
            for (fragment in getRootFragments()) {
                if (fragment is OnboardingFragment) {
                    fragment.setCallbacks(createCarouselListener())
                }
            }
        }
    }

    override fun onBackPressed() {
        // When DeviceUtils asks for it, Back calls finishAffinity instead of running the default
        // back handling.
        if (deviceUtils.shouldFinishAffinityOnBack()) {
            finishAffinity()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, OnboardingCarouselActivity::class.java)
        }
    }
}
