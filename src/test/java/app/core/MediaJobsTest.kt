/*
 * Drives MainActivity through media and collection flows end to end against one StandInServer
 * shared by the whole class, asserting both on screen state and on what the server holds
 * afterwards. Every test starts from MainStart.main(), acts through views, menus and dialogs, then
 * idles the main looper with MainStart.idle() so posted work runs before the next check. Server
 * state is read back by building the collection repositories directly on the application's network
 * component, outside the UI. Collections are named with System.nanoTime(), so names stay unique on
 * a server that keeps everything earlier tests created. Views are found by walking the fragment
 * tree and forcing RecyclerView layout.
 */
package app.core

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.view.View
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.miririx.api.studio.models.request.MyCollectionHoldingsRequest
import com.miririx.api.web.consumer.http.UrlBuilder
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.common.models.DataResult
import com.miririx.common.models.DataState
import com.miririx.common.models.User
import com.miririx.consumer.ConsumerShutterstockApplication
import com.miririx.ui.models.MyCollection
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.StockImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.miririx.consumer.R
import com.miririx.consumer.activities.MainActivity
import com.miririx.consumer.activities.SignInUpHomeActivity
import com.miririx.consumer.views.RecentMediaItemsView
import com.miririx.ui.views.StateMessageView
import com.miririx.consumer.constants.EnvironmentConstants
import com.miririx.stubs.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 13 to 20 from MainActivity: media details, similar images, share, add to a collection,
 * my collections, a collection's contents, featured collections and recent activity.
 */
@RunWith(RobolectricTestRunner::class)
class MediaJobsTest {
    companion object {
        private val standIn = StandInServer()

        /**
         * MainStart.start() starts its server once per process; tests run since may have pointed the
         * hosts at servers of their own, now stopped. The hosts go to a server of this class, left
         * running for the tests after it that start from MainStart too.
         */
        @JvmStatic
        @BeforeClass
        fun server() {
            MainStart.start()
            // Host redirection has to follow start(), because baseUrl() is read from the running
            // server.
            standIn.start(0)
            EnvironmentConstants.setHostRoot(standIn.baseUrl())
        }
    }

    /**
     * JUnit runs this after every test, passed or failed, so each test's MainStart.main() call is
     * not preceded by a still-open session from the test before.
     */
    @After
    fun close() = MainStart.close()

    @Test
    fun aTappedResultOpensItsDetailsWhoseKeywordSearchesAndWhoseButtonOffersTheDownload() {
        signIn()
        val main = MainStart.main()
        main.searchFor("fox")
        val page = loadedPage(openFirstResult(main))
        val view = page.requireView()
        assertEquals("A red fox stands in deep fresh snow in a winter forest.", view.findViewById<TextView>(R.id.tv_description)!!.text.toString())
        // the stand-in's standard subscription covers images
        val label = view.findViewById<TextView>(R.id.tv_download_label)!!
        // takeIf keeps the block null until the label reads Download, so the await yields a value
        // only once the subscription check has filled the label in.
        await { label.text.takeIf { it.toString() == "Download" } }
        // Adapter position 1 of the keyword list is tapped; the test expects that keyword to be
        // "animal", shown as the title of the keyword search it opens.
        tapItem(view.findViewById(R.id.rv_keywords)!!, 1)
        assertTrue(main.getCurrentFragment() is ImageActionsDirections)
        assertEquals("animal", main.supportActionBar!!.title.toString())
    }

    @Test
    fun theSimilarButtonListsTheImagesTheStandInFindsSimilar() {
        // This test does not sign in, so it relies only on what the search and details pages show
        // signed out.
        val main = MainStart.main()
        main.searchFor("fox")
        val page = loadedPage(openFirstResult(main))
        page.requireView().findViewById<View>(R.id.btn_similar_action)!!.performClick()
        MainStart.idle()
        val similar = await { main.getCurrentFragment() as? SimilarImagesFragment }
        // Takes the first visible RecyclerView that already has items, which skips empty or hidden
        // lists inside the fragment.
        val grid = await { recyclers(similar).firstOrNull { (it.adapter?.itemCount ?: 0) > 0 } }
        assertEquals(page.viewModel.getSimilarMedia().size, grid.adapter!!.itemCount)
        // Retried (as a pull to refresh), the first page takes the place of the images shown.
        val shown = similar.model.viewState().value
        similar.createRetryListener().onClick(similar.binding.errorView)
        // The identity check (!==) rejects the state captured before the retry, so the wait ends
        // only when a new Success object has been published by a fresh load.
        val again = await { (similar.model.viewState().value as? LoadState.Success)?.takeIf { it !== shown } }
        assertEquals(page.viewModel.getSimilarMedia().size, (again.data as List<*>).size)
    }

    @Test
    fun aClipsDetailsShowItsAspectRatio() {
        val main = MainStart.main()
        // Pushes a video search results screen directly instead of typing a search, so the first
        // result is a clip.
        main.pushFragment(SearchResultsFragment.newInstance(MediaTypeEnum.VIDEO, "fox", null, null, true))
        val page = loadedPage(openFirstResult(main))
        assertEquals("1.78:1", page.requireView().findViewById<TextView>(R.id.tv_formatted_info)!!.text.toString())
    }

    @Test
    fun shareOffersTheMediaPageInAChooserAndRecordsTheChosenApp() {
        val sent = mutableListOf<Pair<String, Map<*, *>?>>()
        // Replaces every analytics provider with the recorder, so sent collects each event name
        // and its parameters from then on.
        app.analyticsManager.setProviders(listOf(recorder { event, params -> sent += event to params }))
        val main = MainStart.main()
        main.searchFor("fox")
        loadedPage(openFirstResult(main))
        shadowOf(main).clickMenuItem(R.id.mi_share)
        val chooser = MainStart.nextActivity(main)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent in EXTRA_INTENT, and the shared text is its
        // EXTRA_TEXT.
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals(UrlBuilder.buildConsumerWebsiteImageUrl("en", "1000001"), text)

        // the chooser tells the app which app the user picked
        val picked = Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.mail", "com.example.mail.Compose"))
        // Firing the chooser's result IntentSender with EXTRA_CHOSEN_COMPONENT does what the
        // platform does once the user picks an app, which is what triggers the share analytics.
        val sender = chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER, IntentSender::class.java)
        sender!!.sendIntent(app, 0, picked, null, null)
        MainStart.idle()
        // single() fails if no "Product Shared" event or more than one was recorded.
        val params = sent.single { it.first == "Product Shared" }.second
        assertEquals("com.example.mail", params!![AnalyticsEventType.EVENT_PARAM_SHARE_VIA.value])
    }

    @Test
    fun savingAnImageOffersTheCollectionsAndANewOneCreatedInTheSheetHoldsIt() {
        signIn()
        val main = MainStart.main()
        main.searchFor("fox")
        val page = loadedPage(openFirstResult(main))
        shadowOf(main).clickMenuItem(R.id.mi_save_to_collection)
        val popup = page.getPopupMenu()!!
        // Performs the popup's item with id -1; the test then expects the collection chooser
        // bottom sheet to appear under its tag.
        popup.menu.performIdentifierAction(-1, 0)
        MainStart.idle()
        val sheet = await { page.parentFragmentManager.findFragmentByTag("TAG_COLLECTION_CHOOSER_BOTTOM_SHEET") as? CollectionsFragment4 }
        await { sheet.binding.rvCollections.adapter?.takeIf { it.itemCount > 0 } }
        // The sheet's first row leads to the name dialog that typeInDialog fills in, creating a
        // new collection.
        tapItem(sheet.binding.rvCollections, 0)
        val name = "Saved " + System.nanoTime()
        typeInDialog(name)
        val collection = await { serverCollections().firstOrNull { it.name == name } }
        // The first wait finds the collection by name; the second waits until the save has reached
        // its holdings, since the two arrive separately.
        await { holdings(collection.id).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("1000001"), holdings(collection.id))

        shadowOf(main).clickMenuItem(R.id.mi_save_to_collection)
        // Reopening the save menu must list the new collection, with the collection id's hashCode
        // as the menu item id and its name as the title.
        assertEquals(name, page.getPopupMenu()!!.menu.findItem(collection.id.hashCode()).title)
    }

    @Test
    fun myCollectionsAskToSignInThenCreateRenameShareAndDeleteOnTheServer() {
        // Clears the user first so the Collections tab opens in its signed-out state.
        app.userManager.clearUser()
        val main = MainStart.main()
        MainStart.selectTab(main, R.id.tab_collections)
        val list = await { (main.getCurrentFragment() as CollectionsFragment).currentFragment as? CollectionsFragment2 }
        assertEquals(View.VISIBLE, list.binding.loggedOutView.visibility)

        signIn()
        MainStart.idle()
        // A sign-in takes the user Home (MainActivity's session listener): back to Collections.
        MainStart.selectTab(main, R.id.tab_collections)
        list.binding.addButton.performClick()
        // A name of only spaces must leave the positive button disabled; typeInDialog returns the
        // dialog so its button can be checked.
        assertFalse(typeInDialog("   ").getActionButton(DialogAction.POSITIVE).isEnabled)
        val name = "Trips " + System.nanoTime()
        list.binding.addButton.performClick()
        typeInDialog(name)
        val created = await { serverCollections().firstOrNull { it.name == name } }
        // Pulled to refresh, as a user would (after many test classes the list may miss the new one until then).
        list.createRefreshListener().onRefresh()
        // indexOfFirst gives -1 when the collection is absent, and takeIf turns that into null so
        // the wait goes on until the list holds it.
        val position = await { list.adapter.currentList.indexOfFirst { it.id == created.id }.takeIf { it >= 0 } }

        itemMenu(list.binding.rvCollections, position, R.id.mi_rename)
        typeInDialog("$name renamed")
        await { serverCollections().firstOrNull { it.id == created.id && it.name == "$name renamed" } }

        // its link goes out through the share chooser
        itemMenu(list.binding.rvCollections, position, R.id.mi_share)
        val shared = MainStart.nextActivity(main)!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The shared text is the catalog share URL built from the collection's id and share code.
        assertEquals(UrlBuilder.buildCatalogShareUrl(created.id, created.shareCode), shared.getStringExtra(Intent.EXTRA_TEXT))

        itemMenu(list.binding.rvCollections, position, R.id.mi_delete)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // Passes only once the server's first page of collections no longer contains the deleted
        // id.
        await { serverCollections().takeIf { all -> all.none { it.id == created.id } } }
    }

    /**
     * Opens a row's overflow menu and picks one item: it lays the list out so the row has a view
     * holder, clicks the row's action button, then calls the latest popup's listener directly with
     * the chosen item, since Robolectric shows no real popup to tap.
     */
    private fun itemMenu(list: RecyclerView, position: Int, itemId: Int) {
        layOut(list)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.ib_action).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(itemId))
        MainStart.idle()
    }

    @Test
    fun aCollectionShowsItsImagesWhoseSelectionIsDeletedAndThenTheCollection() {
        signIn()
        // Creates the collection and its holding on the server before any screen opens, so the
        // list loads with it already there.
        val collection = collectionHolding("1000001")
        val main = MainStart.main()
        MainStart.selectTab(main, R.id.tab_collections)
        val list = await { (main.getCurrentFragment() as CollectionsFragment).currentFragment as? CollectionsFragment2 }
        val position = await { list.adapter.currentList.indexOfFirst { it.id == collection.id }.takeIf { it >= 0 } }
        tapItem(list.binding.rvCollections, position)
        val contents = await { main.getCurrentFragment() as? CollectionItemsFragment }
        // The grid must show more than one adapter item while the collection holds one image;
        // position 1, not 0, is the image tapped below.
        val grid = await { contents.binding.contentView.takeIf { (it.adapter?.itemCount ?: 0) > 1 } }
        assertEquals(listOf("1000001"), contents.viewModel.getMediaItems().map { it.id })

        // select, tap the image, delete the selection
        shadowOf(main).clickMenuItem(R.id.mi_select)
        tapItem(grid, 1)
        // Select mode must have started an action mode; the delete action is then fed to the
        // helper as if the action bar item were tapped.
        val mode = contents.actionModeHelper.actionMode!!
        contents.actionModeHelper.onActionItemClicked(mode, mode.menu.findItem(R.id.mi_delete))
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        await { holdings(collection.id).takeIf { it.isEmpty() } }

        // With the selection deleted and confirmed, the collection itself is deleted from the
        // screen's menu and confirmed the same way.
        shadowOf(main).clickMenuItem(R.id.mi_delete)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        await { serverCollections().takeIf { all -> all.none { it.id == collection.id } } }
    }

    @Test
    fun theFeaturedTabsListTheFeaturedCollectionsOfEachTypeWhoseTapShowsTheirItems() {
        val main = MainStart.main()
        MainStart.selectTab(main, R.id.tab_collections)
        val tabs = main.getCurrentFragment() as CollectionsFragment
        // Pager page 1 of the Collections tab is the featured page; the false argument skips the
        // smooth scroll.
        tabs.pager!!.setCurrentItem(1, false)
        MainStart.idle()
        val featured = await { tabs.currentFragment as? MediaTypeTabsFragment }

        // Images: the CMS entry's card, covered by the card's image
        val images = featuredCards(await { featured.currentFragment as? ImagesFragment })
        val spring = (images.adapter as FeaturedCollectionsAdapter).getItemAt(0)!!
        // The first images card must be "Spring colours" with 4 items, and its cover URL must end
        // in the id of one of those images.
        assertEquals("Spring colours" to 4, spring.name to spring.totalItemCount)
        assertTrue(spring.coverItemUrl!!.endsWith("-1000011.jpg"))
        tapItem(images, 0)
        val springImages = await { main.getCurrentFragment() as? FeaturedImagesFragment }
        // The count of 4 matches the card's totalItemCount, so the wait ends only when every item
        // is shown.
        await { springImages.binding.contentView.takeIf { it.visibility == View.VISIBLE && (it.adapter?.itemCount ?: 0) == 4 } }
        assertEquals(setOf("1000003", "1000006", "1000008", "1000011"), springImages.viewModel.getVideoIds().toSet())
        // Back returns to the featured tabs, so the footage page can be selected on the same
        // pager.
        main.onBackPressed()
        MainStart.idle()

        // Footage: the directors' choices, covered by a clip's thumbnail
        featured.pager!!.setCurrentItem(1, false)
        MainStart.idle()
        val footage = featuredCards(await { featured.currentFragment as? FootageFragment })
        val cards = (footage.adapter as FeaturedCollectionsAdapter).currentList
        // Footage lists exactly two cards, in this order, each with 2 items.
        assertEquals(listOf("City motion" to 2, "Wild coasts" to 2), cards.map { it.name to it.totalItemCount })
        assertTrue(cards[0].coverItemUrl!!.contains("/2000004/"))
        tapItem(footage, 0)
        val cityClips = await { main.getCurrentFragment() as? VideoCollectionFragment }
        await { cityClips.binding.contentView.takeIf { it.visibility == View.VISIBLE && (it.adapter?.itemCount ?: 0) == 2 } }
        // The clips on screen are checked as a set, so their order does not matter.
        assertEquals(setOf("2000002", "2000004"), cityClips.viewModel.getVideoIds().toSet())
    }

    @Test
    fun homesRecentActivityAsksToSignInThenListsTheViewedAndLicensedImagesAndClearsTheViewed() {
        // Starts signed out so the Recent activity page shows its signed-in prompt.
        app.userManager.clearUser()
        val main = MainStart.main()
        val page = recentActivity(main)
        val loggedOut = page.requireView().findViewById<StateMessageView>(R.id.logged_out_view)
        assertEquals(View.VISIBLE, loggedOut.visibility)
        assertEquals(main.getString(R.string.recent_activity_logged_out_message), loggedOut.subTitleView.text.toString())
        loggedOut.coloredButton.performClick()
        // The prompt's button must start the sign-in activity, read from the next started intent's
        // component.
        assertEquals(SignInUpHomeActivity::class.java.name, MainStart.nextActivity(main)!!.component!!.className)

        signIn()
        // Licenses an image before browsing, so the licensed section has something to list.
        MainStart.licence("1000002")
        // A sign-in takes the user Home (MainActivity's session listener).
        MainStart.idle()
        main.searchFor("city")
        // Opens and leaves the first two search results, so both become recent views.
        for (position in 0..1) {
            openResult(main, position)
            main.onBackPressed()
            MainStart.idle()
        }
        val recent = recentImages(main)
        // Only the first two ids are compared, and as a set, so their order and any older views
        // further down do not matter.
        val viewed = await { shown(recent.recentItems).takeIf { it.take(2).toSet() == setOf("1000004", "1000007") } }
        assertEquals(listOf("1000002"), await { shown(recent.viewedItems).takeIf { it.isNotEmpty() } })
        // Header texts are checked by section: the recentItems header with its Clear action, then
        // the viewedItems and collectionItems headers.
        assertEquals(listOf("Recently viewed", "Clear", "Recently licensed", "Recent collections"),
            listOf(recent.recentItems.binding.header.titleView, recent.recentItems.binding.header.actionButton,
                recent.viewedItems.binding.header.titleView, recent.collectionItems.binding.header.titleView).map { it.text.toString() })

        tapItem(recent.recentItems.binding.mediaList, 0)
        // Tapping the first recent item must open the details of the newest viewed id.
        assertEquals(viewed[0], await { main.getCurrentFragment() as? MediaDetailsContainerFragment }.let(::loadedPage).viewModel.mediaId)
        main.onBackPressed()
        MainStart.idle()

        // The page is fetched again after going back, since its views may have been rebuilt.
        val back = recentImages(main).recentItems
        back.binding.header.actionButton.performClick()
        (ShadowDialog.getLatestDialog() as ErrorText).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { back.binding.emptyLayout.takeIf { it.visibility == View.VISIBLE } }
        // Reads the recent views straight from a repository built here, proving the server was
        // cleared as well as the screen.
        assertEquals(emptyList<Any>(), runBlocking { RecentImagesRepository(app.networkComponent.studioRepository(), app.localeProvider, Dispatchers.IO).fetchRecentViews() })
    }

    /** Home's Recent activity page. */
    private fun recentActivity(main: MainActivity): RecentActivityContainerFragment {
        // Switches to Home only when another tab is current, then shows pager page 1.
        if (main.getCurrentFragment() !is HomeFragment) MainStart.selectTab(main, R.id.tab_home)
        val home = main.getCurrentFragment() as HomeFragment
        home.pager!!.setCurrentItem(1, false)
        MainStart.idle()
        return await { home.currentFragment as? RecentActivityContainerFragment }
    }

    /** The recent images on Home's Recent activity page, signed in. */
    private fun recentImages(main: MainActivity): FragmentRecentActivityBinding {
        val page = recentActivity(main)
        // The binding is taken only once the child fragment has a view, since the binding comes
        // from that view.
        return await { page.childFragmentManager.fragments.filterIsInstance<MediaDetailsFragment>().firstOrNull()?.takeIf { it.view != null } }.getBinding()
    }

    /** The images a recent-activity section shows. */
    private fun shown(section: RecentMediaItemsView): List<String?> =
        section.itemsAdapter.let { adapter -> (0 until adapter.itemCount).map { (adapter.getItemAt(it) as StockImage).id } }

    /** A collection on the stand-in holding the image, as the user's earlier save left it. */
    private fun collectionHolding(imageId: String): MyCollection = runBlocking {
        val studio = app.networkComponent.studioRepository()
        val events = MyCollectionEventManager()
        val analytics = AnalyticsTracker2(EventParamsBuilder())
        val collections = MyCollectionRepositoryImpl(studio, events, analytics)
        val context = ScreenAnalyticsContext(AnalyticsScreen.COLLECTIONS)
        val created = (collections.createCollection("Kept " + System.nanoTime(), context) as DataResult.Success).data
        StudioCollectionRepository2(studio, collections, events, analytics).addItemToFolder(context, MediaCollectionEvent(created.id, "image", imageId))
        created
    }

    /**
     * Read anew on each use, so it always gives the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ConsumerShutterstockApplication

    private fun signIn() = runBlocking { signInThroughStandIn(app.networkComponent) }

    /**
     * Reads only page 1 with 50 per page, so a collection outside the first 50 is not found.
     */
    private fun serverCollections() = runBlocking {
        (MyCollectionRepositoryImpl(app.networkComponent.studioRepository(), MyCollectionEventManager(), AnalyticsTracker2(EventParamsBuilder()))
            .loadCollectionPage(1, 50) as DataResult.Success).data
    }

    /**
     * Returns the ids on page 1 of a collection's holdings, 50 per page, in the server's order.
     */
    private fun holdings(collectionId: String) = runBlocking {
        val studio = app.networkComponent.studioRepository()
        val events = MyCollectionEventManager()
        val analytics = AnalyticsTracker2(EventParamsBuilder())
        val folders = StudioCollectionRepository2(studio, MyCollectionRepositoryImpl(studio, events, analytics), events, analytics)
        (folders.getHoldings(MyCollectionHoldingsRequest(collectionId, null, 1, 50)) as DataState.Success).data.holdings.map { it.id }
    }

    /**
     * Fills the latest dialog's input and presses its positive button, so a dialog that is not a
     * MaterialDialog fails with a ClassCastException.
     */
    private fun typeInDialog(text: String): MaterialDialog {
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.inputEditText!!.setText(text)
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        MainStart.idle()
        return dialog
    }

    /**
     * Both trackEvent overloads forward the event's value and parameters to record, with or
     * without a user; screens and flush are ignored.
     */
    private fun recorder(record: (String, Map<*, *>?) -> Unit) = object : AnalyticsTracker {
        override fun trackEvent(event: AnalyticEventName, user: User, params: Map<*, *>?, context: ScreenAnalyticsContext?, source: TrackingContext?) = record(event.value, params)
        override fun trackEvent(event: AnalyticEventName, params: Map<*, *>?, context: ScreenAnalyticsContext?, source: TrackingContext?) = record(event.value, params)
        override fun trackScreen(context: ScreenAnalyticsContext, source: TrackingContext?) {}
        override fun flush() {}
    }

    /**
     * A details page counts as loaded once its content scroll view is visible.
     */
    private fun loadedPage(details: MediaDetailsContainerFragment) =
        await { details.currentMediaPage?.takeIf { it.view?.findViewById<View>(R.id.nsv_content)?.visibility == View.VISIBLE } }

    private fun openFirstResult(main: MainActivity): MediaDetailsContainerFragment = openResult(main, 0)

    private fun openResult(main: MainActivity, position: Int): MediaDetailsContainerFragment {
        // Waits for a shown list with more than position items, so the tapped position exists.
        val grid = await { recyclers(main.getCurrentFragment()).firstOrNull { (it.adapter?.itemCount ?: 0) > position } }
        tapItem(grid, position)
        return await { main.getCurrentFragment() as? MediaDetailsContainerFragment }
    }

    /** The featured page's list, once its cards are shown. */
    private fun featuredCards(page: MediaCollectionsFragment): RecyclerView =
        await { page.view?.findViewById<RecyclerView>(R.id.content_view)?.takeIf { it.visibility == View.VISIBLE && (it.adapter?.itemCount ?: 0) > 0 } }

    /**
     * RecyclerView binds rows only during layout, so findViewHolderForAdapterPosition finds a row
     * only after this; the width is exactly 1080 and the height at most 1920, so rows below that
     * height stay unbound and give null.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
    }

    /**
     * Lays the list out so the row has a view holder, clicks the whole row, then idles so the
     * navigation it posts completes.
     */
    private fun tapItem(list: RecyclerView, position: Int) {
        layOut(list)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        MainStart.idle()
    }

    /**
     * Collects every RecyclerView in the fragment's view tree, depth first, that isShown (itself
     * and every ancestor visible); a null fragment or view gives an empty list.
     */
    private fun recyclers(fragment: Fragment?): List<RecyclerView> {
        val found = mutableListOf<RecyclerView>()
        fun walk(v: View) {
            if (v is RecyclerView && v.isShown) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        fragment?.view?.let(::walk)
        return found
    }
}
