/*
 * Builds dialogs on one Robolectric activity through ErrorText.Builder's chained calls and shows
 * them. It then clicks their buttons or list rows directly and idles the main looper, so posted
 * click work runs before the asserts. The callbacks only write to local variables, so each assert
 * reads exactly what the dialog reported.
 */
package app.core

import android.content.DialogInterface
import android.os.Looper
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * ErrorText, the app's confirm and pick dialog: each button reports itself to its own callback,
 * and picking from a list reports the item and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class ErrorTextTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun eachButtonReachesOnlyItsOwnCallback() {
        val pressed = ArrayList<IapDialogAction>()
        val dialog = ErrorText.Builder(activity)
            .title("Clear recent searches?")
            .content("They cannot be restored.")
            .positiveText(android.R.string.ok)
            .negativeText(android.R.string.cancel)
            .onPositive { _, which -> pressed += which }
            .cancelable(false)
            .build()
        dialog.show()

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only onPositive is registered, so the negative click must leave the list empty.
        assertEquals(emptyList<IapDialogAction>(), pressed)

        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(IapDialogAction.POSITIVE), pressed)
    }

    @Test
    fun pickingAnItemReportsItAndCloses() {
        var picked: Pair<Int, CharSequence>? = null
        val dialog = ErrorText.Builder(activity)
            .title("Category")
            .items(com.miririx.consumer.R.array.image_category_names)
            .itemsCallback { _, _, position, text -> picked = position to text }
            .build()
        dialog.show()
        assertTrue(dialog.isShowing)
        // Looks the list up by the standard android.R.id.list id first, and falls back to a
        // depth-first search of the window's views for any ListView.
        val list = dialog.findViewById<ListView>(android.R.id.list) ?: findList(dialog.window!!.decorView)
        // Clicks row 1 with id 1, so the callback should get position 1 and the text at index 1 of
        // the same string array.
        list!!.performItemClick(null, 1, 1)
        val names = activity.resources.getTextArray(com.miririx.consumer.R.array.image_category_names)
        assertEquals(1 to names[1], picked)
        assertFalse(dialog.isShowing)
    }

    /**
     * Depth-first: returns the view itself if it is a ListView, otherwise the first match among
     * its children in order, or null for a leaf view.
     */
    private fun findList(view: android.view.View): ListView? = when (view) {
        is ListView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }
}
