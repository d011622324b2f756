/*
 * Places every item on each layout pass and wraps to a new row when the next item would pass the
 * right padding. One scroll offset is kept for the whole list. onLayoutChildren records the
 * content height that scrollVerticallyBy clamps against, so layout must run before any scrolling.
 */
package com.draneria.doctor.mine.view.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the items out left to right like words, starting a new line when the next item does not
 * fit; the list scrolls vertically.
 */
class FlowLayoutManager : RecyclerView.LayoutManager() {

    /**
     * Distance scrolled from the top, from 0 up to contentHeight minus the view height.
     */
    private var offset = 0
    private var contentHeight = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val right = width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)
            // An item wider than a row still goes alone at the row start. For example, with right
            // at 300, items of width 120, 120 and 100 put the third on a new row, because 240 +
            // 100 > 300.
            if (x + w > right && x > paddingLeft) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            layoutDecorated(view, x, y - offset, x + w, y - offset + h)
            x += w
            lineHeight = maxOf(lineHeight, h)
        }
        contentHeight = y + lineHeight + paddingBottom
        // Clamped again so that a list that has shrunk is not left scrolled past its end.
        offset = offset.coerceIn(0, maxOf(0, contentHeight - height))
    }

    override fun canScrollVertically(): Boolean = true

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Returns only the distance consumed. For example, offset 150 with a maximum of 200 and dy
        // 100 scrolls 50, which tells RecyclerView the edge was reached.
        val scrolled = (offset + dy).coerceIn(0, maxOf(0, contentHeight - height)) - offset
        offset += scrolled
        offsetChildrenVertical(-scrolled)
        return scrolled
    }
}
