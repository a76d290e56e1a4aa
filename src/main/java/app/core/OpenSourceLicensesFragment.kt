/*
 * Shows the open source libraries list in a MarkdownView with clickable links, under the same
 * title in both the activity and the action bar. onCreateView inflates the layout, onViewCreated
 * looks up the view and turns on link handling, and onDestroyView clears the reference so the
 * torn-down view is not kept. Analytics for the screen go through a context built once in the
 * companion object.
 */
package app.core

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import com.miririx.common.R as CommonR
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.ui.R
import com.miririx.ui.views.MarkdownView

abstract class OpenSourceLicensesFragment : ScreenFragment(analyticsContext) {

    private var licensesView: MarkdownView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the view is missing or is not a MarkdownView.
        licensesView = view.findViewById<View>(R.id.mv_licenses) as MarkdownView
        licensesView?.movementMethod = LinkMovementMethod.getInstance()
        activity?.setTitle(CommonR.string.common_open_source_libraries)
    }

    override fun configureActionBar(toolbarConfiguration: ActionBar) {
        super.configureActionBar(toolbarConfiguration)
        toolbarConfiguration.setTitle(CommonR.string.common_open_source_libraries)
        toolbarConfiguration.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_open_source_libraries, container, false)

    override fun onDestroyView() {
        licensesView = null
        super.onDestroyView()
    }

    companion object {

        private val TAG = OpenSourceLicensesFragment::class.java.simpleName

        private val analyticsContext = ScreenAnalyticsContext(
                AnalyticsScreen.ACKNOWLEDGEMENTS)
    }
}
