/*
 * Shows either the content view or the logged-out view of the inflated layout, depending on
 * whether the SignInUpViewModel reports a logged-in user. Visibility is refreshed after the views
 * are cached, on each user change seen while the view lifecycle is active, and on resume. When the
 * logged-out view is a StateMessageView, its action button opens the sign-in screen.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.miririx.common.models.User
import com.miririx.consumer.R
import com.miririx.consumer.activities.SignInUpHomeActivity
import com.miririx.ui.views.StateMessageView

abstract class SignInGateFragment(
    @LayoutRes private val layoutResId: Int
) : TabContainerFragment() {

    /**
     * Throws ClassCastException unless viewModel is a SignInUpViewModel.
     */
    private val signInViewModel get() = viewModel as SignInUpViewModel

    // Views
    private var contentView: View? = null
    private var loggedOutView: View? = null

    @CallSuper
    open override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(this.layoutId, container, false)
    }

    /**
     * onCreateView inflates this rather than layoutResId, so a subclass can override it to supply
     * another layout.
     */
    open val layoutId: Int get() = this.layoutResId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cache views
        this.contentView = view.findViewById<View>(R.id.content_view)
        this.loggedOutView = view.findViewById<View>(R.id.logged_out_view)
        // Either view may be absent from the layout; the null-safe setters in showContent and
        // showLoggedOut then skip it.
        this.updateVisibility()
        (this.loggedOutView as? StateMessageView)?.setActionButtonOnClickListener(this.getActionClickListener())
    }

    override fun setupObservers() {
        super.setupObservers()
        // The emitted user is ignored because updateVisibility re-reads isLoggedIn.
        signInViewModel.userLiveData().observe(this.viewLifecycleOwner) { _: User? -> this.updateVisibility() }
    }

    override fun onResume() {
        super.onResume()
        this.updateVisibility()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After these references are cleared, updateVisibility changes nothing until the views are
        // cached again.
        this.contentView = null
        this.loggedOutView = null
    }

    fun updateVisibility() {
        if (signInViewModel.isLoggedIn) {
            showContent()
        } else {
            showLoggedOut()
        }
    }

    open fun openSignIn() {
        if (activity == null) return
        if (activity?.isFinishing == true) return
        // The result of the sign-in screen returns under request code 4.
        startActivityForResult(SignInUpHomeActivity.createIntent(requireContext()), 4)
    }

    open fun getActionClickListener(): View.OnClickListener {
        return View.OnClickListener { openSignIn() }
    }

    open fun showContent() {
        contentView?.visibility = View.VISIBLE
        loggedOutView?.visibility = View.GONE
    }

    open fun showLoggedOut() {
        contentView?.visibility = View.GONE
        loggedOutView?.visibility = View.VISIBLE
    }

    /**
     * Scoped to this fragment, so repeated calls get the same SignInUpViewModel instance.
     */
    override fun createViewModel(): SignInUpViewModel {
        return ViewModelProvider(this, viewModelFactory).get(SignInUpViewModel::class.java)
    }
}
