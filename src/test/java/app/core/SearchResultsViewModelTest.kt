package app.core

import android.os.Bundle
import android.os.Looper
import com.miririx.consumer.constants.EnvironmentConstants
import com.miririx.stubs.server.StandInServer
import com.miririx.ui.models.ImageFilterOptions
import com.miririx.ui.models.StockImage
import com.miririx.ui.models.Video
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The results' view models against the stand-in: pages are appended until the last, and a filter
 * applied or removed changes the next request and what it finds.
 */
@RunWith(RobolectricTestRunner::class)
class SearchResultsViewModelTest {
    private val server = StandInServer()
    private lateinit var network: NetworkComponent

    /** The video results two to a page. */
    class SmallPages(dataSource: StudioDataSource, useCase: ReverseImageSearchUseCase) : VideoSearchViewModel(dataSource, useCase) {
        override val pageSize: Int
            get() = 2
    }

    @Before
    fun setUp() {
        server.start(0)
        EnvironmentConstants.setHostRoot(server.baseUrl())
        val application = RuntimeEnvironment.getApplication()
        AppContextProvider.setContext(application)
        network = NetworkComponent(application, AccountManager())
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Returns the same model via apply, so it chains after the constructor call.
     */
    private fun <T : SearchFilterViewModel> T.withProviders(): T = apply {
        val application = RuntimeEnvironment.getApplication()
        resourceProvider = ResourceProvider(application)
        localeProvider = LocaleProvider(application)
    }

    /**
     * Accepts a state only when nothing is loading and the Success list has exactly count items.
     * This keeps a list of the right size from being taken while a page is still on its way. Fails
     * after 5000 ms with the last state in the message.
     */
    private fun awaitShown(model: SearchFilterViewModel, count: Int): List<String?> {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = model.viewState().value
            if (!model.isLoading() && state is LoadState.Success && (state.data as List<*>).size == count) {
                return (state.data as List<*>).map { (it as CollectionItemLike).id }
            }
            check(System.currentTimeMillis() < end) { "timed out in $state" }
            Thread.sleep(10)
        }
    }

    @Test
    fun pagesAreAppendedUntilTheLastAndNoFurther() {
        val model = SmallPages(network.studioRepository(), ReverseImageSearchRepository2(
            network.studioRepository(), FileContentConverterUseCase(), LocaleProvider(RuntimeEnvironment.getApplication()), Dispatchers.IO,
        )).withProviders()

        // An empty Bundle restores no query, yet it starts the first page load.
        model.restoreFromBundle(Bundle())
        val first = awaitShown(model, 2)
        model.loadNextPage()
        val second = awaitShown(model, 4)
        model.loadNextPage()
        val all = awaitShown(model, 5)

        // Each page is appended: earlier ids stay as a prefix, and five distinct ids mean no item
        // came twice.
        assertEquals(first, second.take(2))
        assertEquals(second, all.take(4))
        assertEquals(5, all.toSet().size)
        assertFalse(model.hasMorePages())
        // Past the last page, loadNextPage starts no load and adds nothing.
        model.loadNextPage()
        assertFalse(model.isLoading())
        assertEquals(5, model.items.size)
        assertEquals(listOf(Video::class.java), model.items.map { it.javaClass }.distinct())
    }

    @Test
    fun aFilterChipAppliedAndRemovedChangesTheResults() {
        val model = ReverseImageSearchViewModel(network.studioRepository(), ReverseImageSearchRepository(
            network.studioRepository(), FileContentConverterUseCase(), LocaleProvider(RuntimeEnvironment.getApplication()), Dispatchers.IO,
        )).withProviders()
        model.restoreFromBundle(Bundle().apply { putString("query", "animal") })
        assertEquals(setOf("1000001", "1000010"), awaitShown(model, 2).toSet())

        // Excluding "cat" drops 1000010, leaving one result and one applied chip.
        model.updateFilterOptions(ImageFilterOptions(excludeKeywords = listOf("cat")))
        assertEquals(listOf("1000001"), awaitShown(model, 1))
        val chip = model.appliedFilterChips.value!!.single()
        assertEquals(AppliedFilter.AppliedExcludeKeywordsFilter(listOf("cat")), chip)

        // The chip is removed from a copy of the current options, and the copy is then applied as
        // the new options.
        val withoutChip = model.filterOptions!!.copyFilters()
        model.removeFilter(withoutChip, chip)
        model.updateFilterOptions(withoutChip)
        assertEquals(setOf("1000001", "1000010"), awaitShown(model, 2).toSet())
        assertEquals(emptyList<AppliedFilter>(), model.appliedFilterChips.value)
        assertEquals(listOf(StockImage::class.java), model.items.map { it.javaClass }.distinct())
    }
}
