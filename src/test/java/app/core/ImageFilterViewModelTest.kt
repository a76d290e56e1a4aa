package app.core

import android.os.Bundle
import android.os.Looper
import com.miririx.consumer.constants.EnvironmentConstants
import com.miririx.stubs.server.StandInServer
import com.miririx.ui.enums.FilterOrientationEnum
import com.miririx.ui.models.ImageFilterOptions
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The image filter sheet's view model: sizes shown in the unit picked, and the options it edits
 * narrowing the image results when applied (against the stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class ImageFilterViewModelTest {
    private val server = StandInServer()
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server.start(0)
        EnvironmentConstants.setHostRoot(server.baseUrl())
        AppContextProvider.setContext(context)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Each call builds a fresh model, so the tests share no filter state.
     */
    private fun filterModel() = FilterOptionsViewModel(LocaleProvider(context), CategoryRepository(context), ResourceProvider(context))

    /**
     * Compares IDs as a set, so order and duplicates don't count. The 10 ms sleep gives
     * IO-dispatched requests time to post back, and after 5000 ms the check fails with the IDs
     * last shown.
     */
    private fun awaitShown(model: SearchFilterViewModel, ids: Set<String>) {
        val end = System.currentTimeMillis() + 5000
        while (model.isLoading() || model.items.map { it.id }.toSet() != ids) {
            check(System.currentTimeMillis() < end) { "timed out with ${model.items.map { it.id }}" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aMinimumWidthKeepsItsSizeInTheUnitPickedSnappedToTheStep() {
        val model = filterModel()
        model.applyFilterOptions(ImageFilterOptions())
        // The width is set in pixels before the unit is switched.
        model.setMinWidth2(4000)

        // At 300 dpi, 4000 px is 13.33 in and shows as 13; a 4 in height is stored as 4 × 300 =
        // 1200 px.
        model.setMeasurementIndex(MeasurementUnit.IN_300_DPI.ordinal)
        assertEquals(13, model.getWidthLiveData().value!!.value)
        model.setMinHeight2(4)
        assertEquals(1200, model.getFilterOptions().minHeightPx)

        // Back in pixels the width reads 13 × 300 = 3900, not 4000, so the switch to inches
        // snapped the stored value to whole steps.
        model.setMeasurementIndex(MeasurementUnit.PIXELS.ordinal)
        assertEquals(3900, model.getWidthLiveData().value!!.value)
    }

    @Test
    fun anOrientationAndAnExcludedKeywordNarrowTheImageResults() {
        val network = NetworkComponent(context, AccountManager())
        val results = ReverseImageSearchViewModel(network.studioRepository(), ReverseImageSearchRepository(
            network.studioRepository(), FileContentConverterUseCase(), LocaleProvider(context), Dispatchers.IO,
        )).apply {
            resourceProvider = ResourceProvider(context)
            localeProvider = LocaleProvider(context)
        }
        results.restoreFromBundle(Bundle().apply { putString("query", "landmarks") })
        awaitShown(results, setOf("1000002", "1000004", "1000007"))

        val model = filterModel()
        model.applyFilterOptions(ImageFilterOptions())
        // The setter's argument is offset by one from the enum's id. The 0 used further down
        // removes the orientation again, as the return of 1000002 in the next expected set shows.
        model.setOrientation2(FilterOrientationEnum.VERTICAL.id + 1)
        results.updateFilterOptions(model.getFilterOptionsSnapshot())
        awaitShown(results, setOf("1000004"))

        model.setOrientation2(0)
        // Spaces are trimmed and the empty entry after the comma is dropped, leaving just "rain".
        model.addExcludeKeywords(" rain , ")
        assertEquals(listOf("rain"), model.getExcludeKeywordsLiveData().value)
        results.updateFilterOptions(model.getFilterOptionsSnapshot())
        awaitShown(results, setOf("1000002", "1000004"))
        // Only the keyword shows as a chip, because the orientation was cleared before this
        // update.
        assertEquals(listOf(AppliedFilter.AppliedExcludeKeywordsFilter(listOf("rain"))), results.appliedFilterChips.value)
    }
}
