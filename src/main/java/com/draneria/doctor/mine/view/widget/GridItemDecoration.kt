/*
 * Reserves a strip of size px to the right of and below each item and paints it in one colour, so
 * neighbouring items are separated by lines. Builder collects the colour resource, the size and
 * the head flag, and turns the colour into a Paint at build time through its Context.
 */
package com.draneria.doctor.mine.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid lines of [size] px in one colour on the right and bottom of every cell; with a head, the
 * first item gets no lines.
 */
class GridItemDecoration private constructor(
    private val paint: Paint,
    private val size: Int,
    private val existHead: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (existHead && parent.getChildAdapterPosition(view) == 0) return
        // Left and top stay 0, so the first column and the first row get no line on their left and
        // top edges.
        outRect.set(0, 0, size, size)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (existHead && parent.getChildAdapterPosition(child) == 0) continue
            val left = child.left.toFloat()
            val top = child.top.toFloat()
            val right = child.right.toFloat()
            val bottom = child.bottom.toFloat()
            // The right strip runs down to bottom + size, so it also fills the corner square where
            // the two lines meet.
            c.drawRect(right, top, right + size, bottom + size, paint)
            c.drawRect(left, bottom, right, bottom + size, paint)
        }
    }

    class Builder(private val context: Context) {
        /**
         * The defaults are darker_gray, 1 px and no head; color takes a colour resource id, not a
         * colour value.
         */
        private var color = android.R.color.darker_gray
        private var size = 1
        private var existHead = false

        fun color(@ColorRes color: Int) = apply { this.color = color }

        fun size(size: Int) = apply { this.size = size }

        fun isExistHead(existHead: Boolean) = apply { this.existHead = existHead }

        fun build() = GridItemDecoration(
            Paint().apply { color = ContextCompat.getColor(context, this@Builder.color) },
            size,
            existHead
        )
    }
}
