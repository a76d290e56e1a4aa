/*
 * Lets a small floating view be dragged with one finger and, on release, snaps it with a
 * decelerating animation into the nearest corner of its parent. A touch down records the offset
 * between the view and the finger, each move applies that offset to raw screen coordinates, and
 * ACTION_UP picks a Quadrant and animates there. Corner targets come from the parent's size and
 * margins, inset by a small padding and raised by bottomOffset. They are recomputed on every use,
 * so changing bottomOffset re-snaps the view into its current corner.
 */
package com.miririx.consumer.views

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.miririx.consumer.R
import com.miririx.ui.R.dimen

class DraggableFrameContainer @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

  enum class Quadrant {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
  }

  private var dragOffsetX: Int = 0
  private var dragOffsetY: Int = 0
  /**
   * Reserves space at the parent's bottom; setting it moves the view at once to the same corner
   * within the reduced bounds.
   */
  var bottomOffset: Int = 0
    set(value) {
      field = value
      moveToQuadrant(currentQuadrant, true)
    }
  /**
   * Only updated on ACTION_UP, so a bottomOffset change re-snaps to the last released corner.
   */
  private var currentQuadrant: Quadrant = Quadrant.TOP_LEFT

  private val draggablePreviewBounds: Rect
    get() {
      val container = parent as View

      val padding = resources.getDimensionPixelSize(dimen.padding_small_3)
      val left = padding + ((container.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
      val right =
        container.width + ((container.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0) - padding
      val top = padding
      val bottom = container.height - bottomOffset - padding

      return Rect(left, top, right, bottom)
    }

  private val draggablePreviewRect: Rect
    get() {
      val left = x.toInt()
      val right = x.toInt() + width
      val top = y.toInt()
      val bottom = y.toInt() + height
      return Rect(left, top, right, bottom)
    }

  /**
   * Defines any given position in the parent layout as a combination of top/bottom and
   * left/right and maps this relative parent position to a quadrant within the parent.
   * The split is computed from half of the draggable bounds' right and bottom edges.
   *
   * returns: The quadrant corresponding to the current screen position
   */
  fun getNearestQuadrant(): Quadrant {
    val draggableRect = draggablePreviewRect
    val draggableBounds = draggablePreviewBounds
    // Example: with bounds.bottom 1000, a 200-high view at top 250 has its center at 350, which is
    // at most 500, so it counts as the top half.
    val isInTopHalf = (draggableRect.top + draggableRect.height() / 2) <= draggableBounds.bottom / 2
    val isInLeftHalf = (draggableRect.left + draggableRect.width() / 2) <= draggableBounds.right / 2

    return when {
      isInTopHalf && isInLeftHalf -> Quadrant.TOP_LEFT
      isInTopHalf && !isInLeftHalf -> Quadrant.TOP_RIGHT
      !isInTopHalf && isInLeftHalf -> Quadrant.BOTTOM_LEFT
      else -> Quadrant.BOTTOM_RIGHT
    }
  }

  fun getQuadrantPoint(quadrant: Quadrant): Point {
    val currentRect = draggablePreviewRect
    val draggableBounds = draggablePreviewBounds

    return when (quadrant) {
      Quadrant.TOP_LEFT -> Point(draggableBounds.left, draggableBounds.top)
      Quadrant.TOP_RIGHT -> Point(
        draggableBounds.right - currentRect.width(),
        draggableBounds.top
      )
      Quadrant.BOTTOM_RIGHT -> Point(
        draggableBounds.right - currentRect.width(),
        draggableBounds.bottom - currentRect.height()
      )
      Quadrant.BOTTOM_LEFT -> Point(
        draggableBounds.left,
        draggableBounds.bottom - currentRect.height()
      )
    }
  }

  fun moveToQuadrant(quadrant: Quadrant, animated: Boolean) {
    val quadrantPoint = getQuadrantPoint(quadrant)
    if (animated) {
      animate()
        .x(quadrantPoint.x.toFloat())
        .y(quadrantPoint.y.toFloat())
        .setDuration(resources.getInteger(R.integer.search_by_image_preview_translation_duration_ms).toLong())
        .setInterpolator(DecelerateInterpolator())
    } else {
      setX(quadrantPoint.x.toFloat())
      setY(quadrantPoint.y.toFloat())
    }
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        // Storing view minus finger keeps the grab point under the finger; without it the view's
        // corner would jump to the touch point.
        dragOffsetX = (x - event.rawX).toInt()
        dragOffsetY = (y - event.rawY).toInt()
        // Returning true on DOWN is what makes the system deliver the later MOVE and UP events to
        // this view.
        return true
      }
      MotionEvent.ACTION_MOVE -> {
        val newX = event.rawX + dragOffsetX
        val newY = event.rawY + dragOffsetY

        setX(newX)
        setY(newY)

        return true
      }
      MotionEvent.ACTION_UP -> {
        // UP falls through to the final return true; any other action, such as a cancel, returns
        // false and leaves the view where it is without snapping.
        currentQuadrant = getNearestQuadrant()
        moveToQuadrant(currentQuadrant, true)
      }
      else -> return false
    }
    return true
  }
}
