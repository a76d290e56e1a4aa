/*
 * Opens the sign-in screen, whose root fragment is a SignInFragment that gets the tab listener
 * from SignInBaseActivity. The companion builds the plain launch intent, or an error intent that
 * adds a sign-in flag and the error texts as extras.
 */
package com.miririx.consumer.activities

import android.content.Context
import android.content.Intent
import app.core.BaseFragment
import app.core.SignInFragment

open class SignInUpHomeActivity : SignInBaseActivity() {

    override fun createRootFragment(index: Int): BaseFragment {
        // SignInFragment.newInstance is passed null as its first argument, together with the base
        // class's tab listener.
        return SignInFragment.newInstance(null, createTabListener())
    }

    override fun isSwipeEnabled(): Boolean = true

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SignInUpHomeActivity::class.java)
        }

        fun createErrorIntent(
            context: Context,
            errorTitle: String,
            errorMessage: String
        ): Intent {
            val intent = createIntent(context)
            // These keys are plain strings with no shared constants, so whatever reads the extras
            // must use exactly these names.
            intent.putExtra("show_sign_in", true)
            intent.putExtra("error_title", errorTitle)
            intent.putExtra("error_message", errorMessage)
            return intent
        }
    }
}
