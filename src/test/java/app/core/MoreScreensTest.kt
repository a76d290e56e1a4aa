/*
 * Opens the open source libraries screen through ScreenNavigator in a minimal host activity whose
 * root screen is empty. It then checks that the screen became the current fragment, that its
 * markdown begins with the heading, has clickable URL spans and a link movement method, and that
 * the activity title was set to the screen's name.
 */
package app.core

import android.os.Bundle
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
 * The screens the More tab opens, opened the way its navigation events open them.
 */
@RunWith(RobolectricTestRunner::class)
class MoreScreensTest {

    /** A host whose root screen is empty. */
    class HostActivity : BaseActivity() {
        /**
         * The root screen is an empty Fragment, so whatever ScreenNavigator opens is the only
         * screen with content.
         */
        override fun createRootFragment(index: Int): Fragment = Fragment()
        override fun hasBottomBar() = true
        override fun isSwipeEnabled() = false
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The container gets the fragment_container id because the screen is placed in it
            // under that id.
            setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        }
    }

    @Test
    fun openSourceLibrariesShowTheLicencesWithLinks() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val screen = OpenSourceLibrariesFragment.newInstance()
        ScreenNavigator.open(activity, screen)
        // Runs the pending fragment transaction at once, so the screen's view exists before the
        // checks.
        activity.supportFragmentManager.executePendingTransactions()

        assertSame(screen, activity.getCurrentFragment())
        val licences = screen.requireView().findViewById<MarkdownView>(com.miririx.ui.R.id.mv_licenses)
        assertTrue(licences.text.startsWith("Open source libraries"))
        // Finding URLSpans proves the markdown links were turned into spans, not left as plain
        // text.
        val links = (licences.text as Spanned).getSpans(0, licences.text.length, URLSpan::class.java)
        assertEquals("https://github.com/androidx/androidx", links.first().url)
        assertTrue(licences.movementMethod is LinkMovementMethod)
        assertEquals(activity.getString(com.miririx.common.R.string.common_open_source_libraries), activity.title)
    }
}
