/*
 * The first test builds VideoFilterViewModel by hand and serves it to the sheet through a factory.
 * It adds the sheet with commitNow and idles the looper so the views are bound, then clicks a
 * frame-rate button and Apply and reads the activity-scoped FilterViewModel. The second test binds
 * AppliedFilterAdapter rows directly, one view holder per position, with no RecyclerView.
 */
package app.core

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miririx.consumer.R
import com.miririx.ui.enums.FilterColorEnum
import com.miririx.ui.enums.FilterFpsEnum
import com.miririx.ui.enums.FilterSortByEnum
import com.miririx.ui.models.VideoFilterOptions
import com.miririx.ui.views.MultiLineRadioGroup
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The filter sheets over a results screen: they open with the options handed to them, and a choice
 * applied reaches the filters the activity shares with the results screen.
 */
@RunWith(RobolectricTestRunner::class)
class FilterSheetTest {

    @Test
    fun aFrameRatePickedAndAppliedInTheVideoSheetReachesTheSharedFilters() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AppContextProvider.setContext(activity.application)
        val model = VideoFilterViewModel(
            CategoryRepository(activity),
            ResourceProvider(activity),
            ContributorAutocompleteRepository(NetworkComponent(activity.application, AccountManager()).studioRepository(), Dispatchers.IO),
        )
        val sheet = VideoFilterFragment.newInstance(VideoFilterOptions(sortBy = FilterSortByEnum.NEWEST))
        // The factory returns the same model whatever class is asked for, so the sheet uses the
        // instance built above.
        sheet.viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = model as T
        }
        // commitNow runs the add at once, so the sheet's view exists for requireView below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, sheet).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val view = sheet.requireView()

        val sortBy = view.findViewById<MultiLineRadioGroup>(R.id.mlrg_sort_by)
        // The sort group is indexed by the enum's id, and the NEWEST option passed in the opening
        // options is already checked.
        assertTrue(sortBy.getRadioButtonAt(FilterSortByEnum.NEWEST.id)!!.isChecked)

        // FPS_25 is clicked at position id + 1 in the fps group, an offset the sort group above
        // does not use.
        view.findViewById<MultiLineRadioGroup>(R.id.mlrg_fps).getRadioButtonAt(FilterFpsEnum.FPS_25.id + 1)!!.performClick()
        view.findViewById<Button>(R.id.btn_apply).performClick()

        // ViewModelProvider(activity) returns the activity-scoped instance, the one the applied
        // sheet's choice is expected to reach.
        val shared = ViewModelProvider(activity)[FilterViewModel::class.java]
        // peekContent reads the wrapped options; both the picked frame rate and the sort order
        // from the opening options must come through.
        assertEquals(FilterFpsEnum.FPS_25, (shared.filters.value!!.peekContent() as VideoFilterOptions).fps)
        assertEquals(FilterSortByEnum.NEWEST, (shared.filters.value!!.peekContent() as VideoFilterOptions).sortBy)
    }

    @Test
    fun theAppliedFilterChipsNameTheirFilterAndAColourShowsOnlyItsSwatch() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = AppliedFilterAdapter()
        adapter.submitItems(listOf(
            AppliedFilter.AppliedExcludeKeywordsFilter(listOf("rain", "snow")),
            AppliedFilter.MinWidthItem(MeasurementUnit.PIXELS, 4000),
            AppliedFilter.ColorItem(FilterColorEnum.RED),
            AppliedFilter.SafeSearchItem(true),
        ))
        // Each position is bound to a fresh holder of view type 0, with a bare FrameLayout as its
        // parent.
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(FrameLayout(activity), 0).also { adapter.onBindViewHolder(it, position) }
        }

        assertEquals("Not: rain, snow", rows[0].titleView.text.toString())
        // The width is shown with a grouping separator and the unit's short name, so 4000 pixels
        // reads as 4,000 px.
        assertEquals("Minimum width: 4,000 px", rows[1].titleView.text.toString())
        assertEquals(View.VISIBLE, rows[2].iconView.visibility)
        assertEquals(View.GONE, rows[2].titleView.visibility)
        // Safe search on is the default: its chip shows nothing.
        assertEquals(View.GONE, rows[3].titleView.visibility)
    }
}
