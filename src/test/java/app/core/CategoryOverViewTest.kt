/*
 * Puts a CategoryOverView into an activity, gives it the first four image categories from
 * CategoryRepository and lays it out. It then checks one tile's label, that a tap on the second
 * tile passes that category to the listener, and that the header button counts one show-all. The
 * listener is set before the clicks. The tiles only appear as children once the main looper has
 * been idled and the view measured and laid out.
 */
package app.core

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.miririx.consumer.R
import com.miririx.consumer.views.CategoryOverView
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.CategoryMediaData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The overview's block of popular categories: its tiles, a tap on one, and its show-all button.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryOverViewTest {

    @Test
    fun tilesShowTheCategoriesAndTapsReachTheListener() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val view = CategoryOverView(activity, null)
        container.addView(view)
        val categories = CategoryRepository(activity).fetchCategories(MediaTypeEnum.IMAGE).take(4)
        val tapped = ArrayList<CategoryMediaData>()
        var showAll = 0
        view.categoryOverviewListener = object : CategoryOverView.CategoryOverViewListener {
            override fun onCategoryClicked(category: CategoryMediaData) {
                tapped += category
            }

            override fun onViewAllClicked() {
                showAll++
            }
        }

        view.setTitle(R.string.search_overview_popular_image_categories)
        view.setItems(categories)
        shadowOf(Looper.getMainLooper()).idle()
        // The raw ints serve as measure specs; with no mode bits set they mean UNSPECIFIED at
        // those sizes, and layout then gives the view 1080 by 1920 so the tiles get laid out.
        view.measure(1080, 1920)
        view.layout(0, 0, 1080, 1920)

        val list = view.binding.list
        // All four categories become tiles, in the order given.
        assertEquals(4, list.childCount)
        // The second tile's name label shows the string of that category's resourceId.
        assertEquals(activity.getString(categories[1].resourceId), list.getChildAt(1).findViewById<TextView>(R.id.tv_name).text.toString())
        list.getChildAt(1).performClick()
        view.binding.header.actionButton.performClick()

        assertEquals(listOf(categories[1]), tapped)
        assertEquals(1, showAll)
        assertEquals(activity.getString(R.string.search_overview_popular_image_categories), view.binding.header.titleView.text.toString())
    }
}
