/*
 * Builds a parent FrameLayout in a Robolectric activity, adds a 100 by 150 preview to it, then
 * drives the preview with raw MotionEvents sent through dispatchTouchEvent and checks where it
 * settles. The main looper is idled between steps because layout and the snap animation only move
 * on when it runs, and idleFor advances the clock a second so a running animation can finish.
 */
package app.core

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.miririx.consumer.views.DraggableFrameContainer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The search-by-image preview: dragged and let go, it snaps into the nearest corner of its
 * parent, kept clear of the bottom offset.
 */
@RunWith(RobolectricTestRunner::class)
class DraggableFrameContainerTest {

    @Test
    fun aDragLetGoInTheLowerRightSnapsToThatCorner() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val preview = DraggableFrameContainer(activity, null)
        parent.addView(preview, FrameLayout.LayoutParams(100, 150))
        // Lets the pending layout pass run, so the parent has a size before the drag targets below
        // are computed from it.
        shadowOf(Looper.getMainLooper()).idle()
        preview.bottomOffset = 40
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val padding = activity.resources.getDimensionPixelSize(com.miririx.ui.R.dimen.padding_small_3)
        // Before any drag, the preview sits at the padding from the parent's left edge.
        assertEquals(padding.toFloat(), preview.x)

        fun touch(action: Int, x: Float, y: Float) {
            val time = SystemClock.uptimeMillis()
            preview.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        touch(MotionEvent.ACTION_DOWN, 50f, 50f)
        touch(MotionEvent.ACTION_MOVE, parent.width - 60f, parent.height - 80f)
        touch(MotionEvent.ACTION_UP, parent.width - 60f, parent.height - 80f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(DraggableFrameContainer.Quadrant.BOTTOM_RIGHT, preview.getNearestQuadrant())
        assertEquals((parent.width - padding - 100).toFloat(), preview.x)
        // The vertical snap also subtracts bottomOffset, set to 40 above, so the preview's bottom
        // edge stays 40 + padding above the parent's bottom.
        assertEquals((parent.height - 40 - padding - 150).toFloat(), preview.y)
    }
}
