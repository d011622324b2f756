/*
 * Decides, during each drag, whether ancestor views may take the touch stream away from this list.
 * On down it records the start point and forbids interception. On each move it measures the whole
 * offset since down, picks the dominant axis, and allows interception only when the list cannot
 * scroll that way. Up or cancel lifts the ban. The request travels up through every ancestor
 * ViewGroup.
 */
package com.draneria.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Keeps a drag for itself only while it can still scroll that way, so a horizontal swipe it cannot
 * use goes to the enclosing ViewPager2 (and a pull at the top to a refresh layout).
 */
class RecyclerViewAtViewPager2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * The position of the last ACTION_DOWN; moves are measured from here, not from the previous
     * move.
     */
    private var startX = 0f
    private var startY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // Forbidding interception at once keeps the first moves with the list until the
                // direction is known.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - startX
                val dy = ev.y - startY
                // A drag towards the right scrolls the content left, hence the negated direction.
                val canScroll = if (abs(dx) > abs(dy)) {
                    // Example: dx = -30 and dy = 10 is horizontal, and dx < 0 checks
                    // canScrollHorizontally(1). Equal offsets, even 0 and 0, take the vertical
                    // branch.
                    canScrollHorizontally(if (dx > 0) -1 else 1)
                } else {
                    canScrollVertically(if (dy > 0) -1 else 1)
                }
                // Once interception is allowed, a parent that takes the gesture sends this view
                // ACTION_CANCEL and keeps the rest.
                parent?.requestDisallowInterceptTouchEvent(canScroll)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Lifts the ban so the next gesture starts free.
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        // The list's own handling always runs; this method only steers the parents.
        return super.dispatchTouchEvent(ev)
    }
}
