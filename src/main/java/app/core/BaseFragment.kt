/*
 * Hooks into the fragment lifecycle. onViewCreated and onResume each pass their event to
 * reportScreen, which forwards the screen's analytics context only when its behavior names that
 * event. onResume and onHiddenChanged both hand the host's action bar to configureActionBar. The
 * default configureActionBar is showAppBar, and hostActionBar supplies the bar; both are Fragment
 * extensions that other fragments can use.
 */
package app.core

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.consumer.R

/**
 * A screen of the app: it sets up the host's action bar when it comes to the front (resumed, or
 * its tab shown again), opens other screens in its host's stack and reports its view to an
 * analytics listener host as its context asks (once the view is created, on every resume, or not
 * at all).
 */
open class BaseFragment : Fragment() {

    /** The screen's analytics, set by the component's fragment injection. */
    lateinit var analytics: AnalyticsManager

    /**
     * Null keeps the screen out of analytics on every hook.
     */
    open fun getAnalyticsContext(): ScreenAnalyticsContext? = null

    /**
     * Called on every resume with the host's action bar. A screen of the host's stack shows the
     * app's title and no up arrow unless it sets its own; a page inside another screen leaves the
     * bar to that screen.
     */
    open fun configureActionBar(actionBar: ActionBar) = showAppBar(actionBar)

    /**
     * Whether the screen handled a back press itself.
     */
    open fun onBackPressed(): Boolean = false

    /**
     * Opens the fragment on top of this screen in the host's stack; outside a BaseActivity it
     * replaces this screen in its container.
     */
    fun navigateTo(fragment: Fragment) {
        val host = activity
        if (host is BaseActivity) {
            host.pushFragment(fragment)
        } else {
            // Outside a BaseActivity, the new screen replaces this one in the container whose id
            // this fragment carries, and addToBackStack lets back return here.
            parentFragmentManager.beginTransaction()
                .replace(id, fragment)
                .addToBackStack(null)
                .commit()
        }
    }

    fun showMessage(message: CharSequence, duration: Int) {
        // requireContext throws if the fragment is not attached, so call this only while it is.
        Toast.makeText(requireContext(), message, duration).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view recreated from saved state is the same visit, so it is not reported again.
        if (savedInstanceState == null) reportScreen(AnalyticsEvent.VIEWED_SCREEN_ON_VIEW_CREATED)
    }

    override fun onResume() {
        super.onResume()
        // No call is made when the host is not an AppCompatActivity or has no action bar.
        hostActionBar?.let { configureActionBar(it) }
        reportScreen(AnalyticsEvent.VIEWED_SCREEN_ON_RESUME)
    }

    /** A tab's screen shown again sets up the action bar as on resume. */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) hostActionBar?.let { configureActionBar(it) }
    }

    private fun reportScreen(behavior: AnalyticsEvent) {
        val context = getAnalyticsContext() ?: return
        // Example: a context with VIEWED_SCREEN_ON_RESUME is sent on each resume, including a
        // return from a pushed screen; one with VIEWED_SCREEN_ON_VIEW_CREATED is sent once per
        // fresh view. A host that is not a ScreenAnalyticsListener drops the report.
        if (context.behavior != behavior) return
        (activity as? ScreenAnalyticsListener)?.onAnalyticsContext(context)
    }
}

/**
 * A screen of the host's stack: the app's title and no up arrow. A page inside another screen
 * leaves the bar to that screen.
 */
internal fun Fragment.showAppBar(actionBar: ActionBar) {
    if (parentFragment != null) return
    actionBar.setDisplayHomeAsUpEnabled(false)
    actionBar.setTitle(R.string.app_name)
}

/** The host activity's action bar, if it has one. */
internal val Fragment.hostActionBar: ActionBar?
    get() = (activity as? AppCompatActivity)?.supportActionBar
