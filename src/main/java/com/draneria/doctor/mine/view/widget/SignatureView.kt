/*
 * Collects finger strokes into one Path and draws it with a 5 px black line. A down event starts a
 * new sub-path at the touch point, and move events extend it with quadratic curves through
 * midpoints. clear empties the path. mX and mY carry the last accepted point from one move event
 * to the next.
 */
package com.draneria.doctor.mine.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class SignatureView  @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    var mX = 0f
    var mY = 0f
    var mGesturePaint: Paint = Paint()
    var mPath: Path = Path()

    init {
        mGesturePaint.isAntiAlias = true
        // STROKE draws the path as a line; FILL would shade the area it encloses.
        mGesturePaint.style = Paint.Style.STROKE
        mGesturePaint.strokeWidth = 5f
        mGesturePaint.color = Color.BLACK
    }

    /**
     * Every event is consumed and triggers a redraw; only DOWN and MOVE change the path, so UP and
     * CANCEL just repaint.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when(event?.action){
            MotionEvent.ACTION_DOWN ->touchDown(
                event
            )
            MotionEvent.ACTION_MOVE ->touchMove(
                event
            )
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawPath(mPath,mGesturePaint)
    }

    fun touchDown(event: MotionEvent){
        val  x = event.x
        val  y = event.y
        this.mX = x
        this.mY = y
        // A tap with no move only sets a start point, so nothing is drawn for it.
        mPath.moveTo(x, y)
    }

    /**
     * Each curve ends at a midpoint, and the next curve starts from there, so joined segments stay
     * smooth.
     */
    fun touchMove(event: MotionEvent){
        val  x = event.x
        val  y = event.y
        val  previousX = mX
        val  previousY = mY

        // The distances are absolute, so the direction of movement does not matter for the
        // threshold.
        val dx = Math.abs(x - previousX)
        val dy = Math.abs(y - previousY)

        // Moves under 3 px on both axes are skipped and the anchor stays put, so small jitter
        // accumulates until it crosses the threshold.
        if (dx >= 3 || dy >= 3) {
            // 以上一个点为控制点，终点为上一个点与当前点的中点
            val cX = (x + previousX) / 2
            val cY = (y + previousY) / 2
            // The segment ends at the midpoint, with the last raw point as the control point; e.g.
            // previous (0,0), current (10,4) gives quadTo(0,0, 5,2). The path never reaches the
            // latest touch point itself.
            mPath.quadTo(previousX, previousY, cX, cY)

            //touch_move中上一次的终点操作点变成了下一次的起始点
            this.mX = x
            this.mY = y
        }
    }

    /**
     * Clears every stroke drawn so far.
     */
    fun clear() {
        mPath.reset()
        invalidate()
    }
}
