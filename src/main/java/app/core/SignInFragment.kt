/*
 * A fragment that shows the sign-in/sign-up home layout and routes its two buttons and an optional
 * error dialog to a SignInTabListener. The listener comes from newInstance or, when it is missing
 * after recreation, from a SignInBaseActivity host in onAttach. Without a listener, the clicks do
 * nothing. The error comes from the fragment's arguments or the activity's intent extras, and it
 * is shown once, on first creation.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miririx.consumer.R
import com.miririx.consumer.activities.SignInBaseActivity

/**
 * The sign-in / sign-up home: "create your free account" opens the sign-up page, "sign in" the
 * sign-in page, through the listener the host activity gives. Opened with an error (the extras of
 * SignInUpHomeActivity.createErrorIntent, in its arguments or else its activity's intent), it
 * shows the error first; with show_sign_in its button opens the sign-in page.
 */
open class SignInFragment : BaseFragment() {

    var tabListener: SignInTabListener? = null

    /** Restored after recreation without the listener newInstance gave, it takes its host's. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills only a missing listener; a host that is not a SignInBaseActivity leaves it null.
        if (tabListener == null) tabListener = (context as? SignInBaseActivity)?.createTabListener()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sign_in_up_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn_sign_up).setOnClickListener { tabListener?.onSignUpClicked() }
        view.findViewById<View>(R.id.tv_sign_in).setOnClickListener { tabListener?.onSignInClicked() }
        // Skipped when state is restored, so the dialog does not reappear after rotation. Non-null
        // arguments win even without an error title; the intent extras are read only when
        // arguments are null.
        if (savedInstanceState == null) showError(arguments ?: activity?.intent?.extras)
    }

    private fun showError(extras: Bundle?) {
        // No title, no dialog: a message alone is never shown.
        val title = extras?.getString(EXTRA_ERROR_TITLE) ?: return
        val dialog = ErrorText.Builder(requireContext())
            .title(title)
            .content(extras.getString(EXTRA_ERROR_MESSAGE))
        if (extras.getBoolean(EXTRA_SHOW_SIGN_IN)) {
            dialog.positiveText(com.miririx.common.R.string.common_sign_in)
                .onPositive { _, _ -> tabListener?.onSignInClicked() }
        } else {
            dialog.positiveText(android.R.string.ok)
        }
        dialog.build().show()
    }

    companion object {
        const val EXTRA_SHOW_SIGN_IN = "show_sign_in"
        const val EXTRA_ERROR_TITLE = "error_title"
        const val EXTRA_ERROR_MESSAGE = "error_message"

        @JvmStatic
        fun newInstance(arguments: Bundle?, tabListener: SignInTabListener?): SignInFragment {
            val fragment = SignInFragment()
            fragment.arguments = arguments
            fragment.tabListener = tabListener
            return fragment
        }
    }
}
