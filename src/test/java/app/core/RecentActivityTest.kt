/*
 * Fetches one image through StudioMediaRepository so that the server counts it as viewed. It then
 * builds RecentMediaViewModel from repositories that share one studio client and one
 * MyCollectionEventManager. The test waits for relatedState to list that image, binds the state to
 * a RecentMediaItemsView, lays out the row and taps its first item. featuredState must then settle
 * on Empty. After reload(), relatedState must become Empty, and a fresh RecentImagesRepository
 * must get no recent views from the server.
 */
package app.core

import android.view.ContextThemeWrapper
import android.view.View
import com.miririx.consumer.R
import com.miririx.consumer.views.RecentMediaItemsView
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.StockImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The recent images section as RecentMediaViewModel loads it from the stand-in server: what the
 * details screen opened is listed as recently viewed (the section's row shows it and a tap opens
 * it) until the user clears it.
 */
@RunWith(RobolectricTestRunner::class)
class RecentActivityTest {
    /**
     * The account manager and network come from this one StandInNetwork, signed in at
     * construction, so the view model and the direct requests share one session.
     */
    private val standIn = StandInNetwork(signIn = true)
    private val accountManager = standIn.accountManager
    private val network = standIn.network

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun recentlyViewedListsWhatDetailsOpenedAndClearingEmptiesIt() {
        val studio = network.studioRepository()
        // Fetching item 1000004 is the view that the recent list must show later.
        runBlocking { StudioMediaRepository(studio, Dispatchers.IO).fetchMedia("1000004", MediaTypeEnum.IMAGE) }
        // The same events instance goes to both MyCollectionRepositoryImpl and the view model.
        val events = MyCollectionEventManager()
        val recent = RecentMediaViewModel(
            MyCollectionRepository(studio, Dispatchers.IO),
            RecentImagesRepository(studio, network.localeProvider(), Dispatchers.IO),
            MyCollectionRepositoryImpl(studio, events, AnalyticsTracker2(EventParamsBuilder())),
            ConnectionUtil(RuntimeEnvironment.getApplication()),
            MediaViewedEventManager(),
            LicensedContentEmitter(),
            events,
            accountManager,
            Dispatchers.Main
        )

        // await yields the block's first non-null value, which here is the data once the state is
        // Success.
        val viewed = await { (recent.relatedState.value as? LoadState.Success)?.data }
        assertEquals(listOf("1000004"), viewed.map { (it as StockImage).id })
        val row = RecentMediaItemsView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null)
        var opened = -1
        row.viewEventListener = object : RecentMediaItemsView.ViewEventListener {
            override fun onItemClicked(position: Int) { opened = position }
            override fun onSecondaryClicked() = Unit
        }
        row.setViewState(recent.relatedState.value!!)
        // The row is measured at an exact width of 1080 with unbounded height and then laid out,
        // so the RecyclerView creates the holder that findViewHolderForAdapterPosition returns.
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        row.layout(0, 0, 1080, row.measuredHeight)
        row.binding.mediaList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(0, opened)
        // takeIf turns Loading into null, so await keeps waiting until the featured state has
        // settled.
        assertEquals(LoadState.Empty, await { recent.featuredState.value?.takeIf { it !is LoadState.Loading } })

        recent.reload()
        assertEquals(LoadState.Empty, await { recent.relatedState.value?.takeIf { it is LoadState.Empty } })
        // Asks the server directly, so the clear has to have reached it and not only the view
        // model.
        val onServer = runBlocking { RecentImagesRepository(studio, network.localeProvider(), Dispatchers.IO).fetchRecentViews() }
        assertEquals(emptyList<Any>(), onServer)
    }
}
