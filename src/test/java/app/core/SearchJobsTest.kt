/*
 * Runs MainActivity through MainStart against one StandInServer for the whole class, started
 * before the first test and stopped after the last. MainStart.close() runs after each test.
 * Helpers poll the main looper until a condition holds, return the current fragment once it has a
 * given type, and lay out a RecyclerView to read each row's visible texts. Others tap a row by its
 * text and read the ids in a results screen's media adapter. Each test moves through screens with
 * taps, key events and faked activity results, checking titles, ids and drawn pixels along the
 * way.
 */
package app.core

import android.app.Activity
import android.app.AlertDialog.BUTTON_POSITIVE
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.speech.RecognizerIntent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miririx.consumer.ConsumerShutterstockApplication
import com.miririx.consumer.R
import com.miririx.consumer.activities.MainActivity
import com.miririx.consumer.constants.EnvironmentConstants
import com.miririx.stubs.server.StandInServer
import com.miririx.ui.models.ImageFilterOptions
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * Jobs 6 to 12 from MainActivity: the Home tab, the Search tab's overview and search box, the
 * results grids, the filter sheet, search by image and the full category list.
 */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    companion object {
        /**
         * Shared by every test in the class; server() sets it and stopServer() stops it.
         */
        private var server: StandInServer? = null

        /** As MainStart.start(), with a server of this class's own (an earlier class may have moved the hosts). */
        @JvmStatic
        @BeforeClass
        fun server() {
            // Port 0 takes a free port, and setting the host root sends later requests to this
            // server.
            server = StandInServer().apply { start(0) }
            EnvironmentConstants.setHostRoot(server!!.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server!!.stop()
    }

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Cast to the app's own application class so its networkComponent can be reached for sign-in
     * and for checks against the server.
     */
    private val app = RuntimeEnvironment.getApplication() as ConsumerShutterstockApplication
    private lateinit var main: MainActivity

    @After
    fun close() = MainStart.close()

    /** MainActivity on the Search tab (signed in first when asked). */
    private fun searchTab(signIn: Boolean = false): SearchOverviewFragment {
        // Signing in happens before MainStart.main(), so the activity starts already signed in.
        if (signIn) runBlocking { signInThroughStandIn(app.networkComponent) }
        main = MainStart.main()
        MainStart.selectTab(main, R.id.tab_search)
        return main.getCurrentFragment() as SearchOverviewFragment
    }

    /**
     * Polls for up to 10 s. On a timeout the message names the current fragment and what detail()
     * returns. Each pass sleeps 10 ms, then runs 100 ms of main-looper time.
     */
    private fun awaitMain(detail: () -> Any? = { null }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out on ${main.getCurrentFragment()} ${detail()}" }
            Thread.sleep(10)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** The screen on top once it is of the type, after what it loads has come. */
    private inline fun <reified T> awaitScreen(): T {
        // The reified T lets the is-check and the cast use the type given at the call site.
        awaitMain { main.getCurrentFragment() is T }
        return main.getCurrentFragment() as T
    }

    /** The list's rows as laid out, each row's texts joined. */
    private fun rows(list: RecyclerView): List<String> {
        // Measures and lays out the list at an exact 1080×4000. Only rows that fit in that height
        // become children, so only those rows are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ") }
    }

    /**
     * Collects, depth-first, the non-empty texts of TextViews that are VISIBLE themselves; the
     * visibility of their parents is not checked.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() && view.visibility == View.VISIBLE })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first search for the first ListView in the tree, used to reach a dialog's list.
     */
    private fun listIn(view: View): android.widget.ListView? = when (view) {
        is android.widget.ListView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { listIn(view.getChildAt(it)) }
        else -> null
    }

    /** Taps the row that reads the text (the first row without one). */
    private fun click(list: RecyclerView, text: String? = null) {
        MainStart.idle()
        // With no text this taps row 0. Otherwise it finds the text's index in rows(list), and the
        // assertion message prints every row when the index is -1.
        val at = if (text == null) 0 else rows(list).indexOf(text)
        assertTrue("$text in ${rows(list)}", at >= 0)
        list.getChildAt(at).performClick()
        MainStart.idle()
    }

    /** The results screen's media ids (what its grid holds). */
    private fun resultIds(screen: BaseMediaSearchFragment<*, *>): List<String?> =
        screen.getMediaAdapter().let { adapter -> (0 until adapter.itemCount).map { (adapter.getItemAt(it) as CollectionItemLike?)?.id } }

    /** The results screen comes to show these media and still shows them once all it started is done. */
    private fun assertResults(expected: Collection<String>, screen: BaseMediaSearchFragment<*, *>) {
        // A Set compares ids without regard to order or duplicates, while a List compares them in
        // order.
        val shown = { if (expected is Set<*>) resultIds(screen).toSet() else resultIds(screen) }
        awaitMain({ "${shown()} ${screen.viewModel.filterOptions}" }) { shown() == expected }
        // After the first match it waits 300 ms, idles and checks again, so a later load that
        // changes the grid still fails the test.
        Thread.sleep(300)
        MainStart.idle()
        assertEquals(expected, shown())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun homeShowsTheServedDirectorsChoicesAndACardOpensItsCollection() {
        main = MainStart.main()
        val home = main.getCurrentFragment() as HomeFragment
        // Home's inner fragment and then its list arrive asynchronously, so there are two separate
        // waits.
        awaitMain { home.currentFragment?.view != null }
        val list = (home.currentFragment as GridFragment).requireView().findViewById<RecyclerView>(R.id.content_view)
        awaitMain { list.adapter!!.itemCount > 0 }
        val cards = rows(list)
        assertEquals(2, cards.size)
        assertTrue(cards.toString(), cards[0].startsWith("City motion") && cards[1].startsWith("Wild coasts"))

        // the stand-in's directors' choices are footage collections
        click(list, cards[0])
        val collection = awaitScreen<VideoCollectionFragment>()
        val shown = { collection.adapter!!.let { adapter -> (0 until adapter.itemCount).mapNotNull { (adapter.getItemAt(it) as? CollectionItemLike)?.id } } }
        awaitMain { shown().isNotEmpty() }
        assertEquals("City motion", collection.binding.collapsingToolbar.title.toString())
        // The header's name reads on the dark scrim over the cover: the pixels its title changes are light.
        val header = collection.binding.collapsingToolbar
        // Each call draws the toolbar into a fresh ARGB bitmap of the toolbar's size.
        val drawn = { Bitmap.createBitmap(header.width, header.height, Bitmap.Config.ARGB_8888).also { header.draw(Canvas(it)) } }
        val withTitle = drawn()
        header.title = ""
        val withoutTitle = drawn()
        val titlePixels = (0 until header.height).flatMap { y -> (0 until header.width).map { x -> withTitle.getPixel(x, y) to withoutTitle.getPixel(x, y) } }
            .filter { (with, without) -> with != without }.map { it.first }
        // Only pixels that differ between the two drawings count as the title's. With 200 such
        // pixels, at least 101 must have a luminance above 0.5.
        assertTrue(titlePixels.isNotEmpty() && titlePixels.count { android.graphics.Color.luminance(it) > 0.5f } > titlePixels.size / 2)
        assertEquals(setOf("2000002", "2000004"), shown().toSet())
    }

    @Test
    fun searchTabShowsPopularCategoriesAndATapOpensThatCategorysFootage() {
        val overview = searchTab()
        assertTrue(rows(overview.binding.imagesCategoryOverView.findViewById(R.id.rv_items)).contains("Animals"))
        val videos = overview.binding.videosCategoryOverView.findViewById<RecyclerView>(R.id.rv_items)

        // Tapping "Buildings" in the footage list must open the footage results, titled with the
        // category and holding one id.
        click(videos, "Buildings")
        val results = awaitScreen<VideoFilterBuilder>()
        assertEquals("Buildings", main.supportActionBar!!.title.toString())
        assertResults(listOf("2000002"), results)
    }

    @Test
    fun searchBoxSuggestsRemembersAndClearsAfterTheConfirmAndSearchesByVoice() {
        val overview = searchTab(signIn = true)
        val field = overview.binding.searchView.findViewById<EditText>(R.id.et_search)
        field.requestFocus()
        field.setText("fo")
        // popupRows lays the popup out on each poll, so the wait ends once a "fox" row has been
        // drawn.
        awaitMain { popupRows()?.contains("fox") == true }
        click(popupList()!!, "fox")
        val results = awaitScreen<ImageActionsDirections>()
        assertResults(listOf("1000001"), results)

        // Back closes the suggestions first, then the results.
        repeat(2) { if (main.getCurrentFragment() !is SearchOverviewFragment) main.onBackPressed() }
        MainStart.idle()
        val again = main.getCurrentFragment() as SearchOverviewFragment
        again.binding.searchView.findViewById<EditText>(R.id.et_search).requestFocus()
        awaitMain { popupRows()?.contains("fox") == true }
        // rows() lays the list out so that child 0, the header, exists before its button is
        // pressed.
        popupList()!!.let { rows(it); it.getChildAt(0).findViewById<View>(R.id.btn_action).performClick() }
        val confirm = ShadowDialog.getLatestDialog() as ErrorText
        confirm.getButton(BUTTON_POSITIVE).performClick()
        // Waits on the server itself for the recent list to become empty.
        awaitMain { runBlocking { app.networkComponent.studioRepository().getRecentSearches() }.autocompletionList.isEmpty() }

        again.binding.searchView.findViewById<View>(R.id.ib_voice).performClick()
        // The voice button must start a speech-recognition activity for a result, which the test
        // answers with "harbour" as the recognised text.
        val asked = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.action)
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("harbour")))
        assertResults(listOf("1000002"), awaitScreen<ImageActionsDirections>())
    }

    /**
     * Only a popup that is showing counts, so one dismissed in an earlier step reads as null.
     */
    private fun popupList(): RecyclerView? = shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView as? RecyclerView

    private fun popupRows(): List<String>? = popupList()?.let { rows(it) }

    @Test
    fun resultsShowImagesOrFootageAndATapOpensTheDetails() {
        val overview = searchTab()
        val field = overview.binding.searchView.findViewById<EditText>(R.id.et_search)
        field.requestFocus()
        field.setText("fox")
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        val images = awaitScreen<ImageActionsDirections>()
        assertResults(listOf("1000001"), images)
        assertEquals("1 result", images.getBinding().tvResultCount.text.toString())

        // The type menu switches the same words to footage.
        images.getBinding().searchAutocompleteView.findViewById<View>(R.id.search_type_button).performClick()
        // The type menu is the latest popup. The video label's index among all the menu's texts is
        // used as the child index inside the menu's first child, which relies on each item giving
        // one text, in order.
        val menu = shadowOf(app).latestPopupWindow.contentView as ViewGroup
        texts(menu).indexOf(main.getString(R.string.search_toolbar_media_type_video)).let {
            ((menu.getChildAt(0) as ViewGroup).getChildAt(it)).performClick()
        }
        val footage = awaitScreen<VideoFilterBuilder>()
        assertResults(listOf("2000003"), footage)

        click(footage.getBinding().rvMedia)
        awaitScreen<MediaDetailsContainerFragment>()
    }

    @Test
    fun theFilterSheetNarrowsTheResultsAndShowsTheAppliedFilter() {
        val overview = searchTab()
        val field = overview.binding.searchView.findViewById<EditText>(R.id.et_search)
        field.requestFocus()
        field.setText("technology")
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        val results = awaitScreen<ImageActionsDirections>()
        // A Set is used because the order of these three results is not checked.
        assertResults(setOf("1000005", "1000009", "1000012"), results)

        results.getBinding().searchAutocompleteView.findViewById<View>(R.id.ib_filters).performClick()
        val sheet = awaitScreen<ImageFilterFragment>().requireView()
        // The spinner is set by enum ordinal, which relies on its entries following
        // MeasurementUnit's order.
        sheet.findViewById<android.widget.Spinner>(R.id.sp_measurement).setSelection(MeasurementUnit.IN_300_DPI.ordinal)
        MainStart.idle()
        sheet.findViewById<EditText>(R.id.et_exclude_keywords).setText("robot")
        sheet.findViewById<View>(R.id.btn_apply).performClick()
        MainStart.idle()

        val narrowed = awaitScreen<ImageActionsDirections>()
        assertResults(setOf("1000005", "1000009"), narrowed)
        val chips = narrowed.getBinding().rvAppliedFilters
        assertEquals(View.VISIBLE, chips.visibility)
        // Only the exclusion shows as a chip reading "Not: robot"; the measurement is checked on
        // the view model's filterOptions instead.
        awaitMain({ rows(chips) }) { rows(chips) == listOf("Not: robot") }
        assertEquals(MeasurementUnit.IN_300_DPI, (narrowed.viewModel.filterOptions as ImageFilterOptions).measurement)
    }

    @Test
    fun aGreenPictureFromTheGalleryFindsTheGreenImageFirst() {
        val picture = File(folder.root, "picked.jpg")
        val image = BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 30) for (x in 0 until 40) image.setRGB(x, y, Color(40, 160, 60).rgb)
        ImageIO.write(image, "jpg", picture)
        // Registers jpg as image/jpeg on the shadow MimeTypeMap, so looking up the type by
        // extension finds it.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")

        val overview = searchTab()
        overview.binding.searchView.findViewById<View>(R.id.ib_camera).performClick()
        val sources = ShadowDialog.getLatestDialog() as ErrorText
        assertTrue(sources.isShowing)
        val gallery = listIn(sources.window!!.decorView)!!
        // Position 1 of the source list is taken to be the gallery entry.
        gallery.performItemClick(null, 1, 1)
        val asked = shadowOf(main).nextStartedActivityForResult.intent
        // Answers the started activity with the file's Uri, as a picker would.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        val results = awaitScreen<ImageActionsDirections>()
        assertEquals(main.getString(R.string.common_search_by_image), results.viewModel.displayTitle)
        // Only the first id is checked, polling until it is "1000003".
        awaitMain { resultIds(results).firstOrNull() == "1000003" }
    }

    @Test
    fun showAllListsEveryCategoryAndOneOpensItsImages() {
        val overview = searchTab()
        overview.binding.imagesCategoryOverView.findViewById<View>(R.id.btn_action).performClick()
        MainStart.idle()
        val browse = awaitScreen<CategoryBrowseFragment>()
        val list = browse.requireView().findViewById<RecyclerView>(R.id.content_view)
        awaitMain { list.adapter!!.itemCount > 0 }
        // The list must hold one row for each entry in image_category_ids.
        assertEquals(main.resources.getStringArray(R.array.image_category_ids).size, list.adapter!!.itemCount)

        click(list, "Animals")
        val results = awaitScreen<ImageActionsDirections>()
        assertEquals("Animals", main.supportActionBar!!.title.toString())
        // A Set, because the order of the category's two images is not checked.
        assertResults(setOf("1000001", "1000010"), results)
    }
}
