/*
 * Height and fade animations on a 300 ms budget: expand and collapse drive layoutParams.height
 * frame by frame through one ValueAnimator and return it to WRAP_CONTENT at the end, while the
 * fades run two ViewPropertyAnimator halves of 150 ms, the second started from the first's end
 * action.
 */
package com.draneria.base.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

object AnimationUtil {

    private const val DURATION = 300L

    /**
     * Shows [view] by growing its height from 0 to its wrap-content height.
     */
    fun expand(view: View) {
        // The cast fails for a view without a View parent; the view is measured at the parent's
        // width with unlimited height, so wrapped text gets its full line count.
        val parentWidth = (view.parent as View).width
        view.measure(
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = view.measuredHeight
        // Height goes to 0 before the view turns VISIBLE, so it does not flash at full size before
        // the first animation frame.
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        animateHeight(view, 0, targetHeight) {
            // Back to WRAP_CONTENT, so later content changes resize the view instead of leaving it
            // at the measured pixel height.
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.requestLayout()
        }
    }

    /**
     * Hides [view] by shrinking its height to 0, then makes it GONE.
     */
    fun collapse(view: View) {
        // Starts from the laid-out height; a view that was never laid out has height 0 and just
        // becomes GONE at the end.
        animateHeight(view, view.height, 0) {
            view.visibility = View.GONE
            // Back to wrap content so the next expand measures the full height.
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.requestLayout()
        }
    }

    private fun animateHeight(view: View, from: Int, to: Int, onEnd: () -> Unit) {
        ValueAnimator.ofInt(from, to).apply {
            duration = DURATION
            addUpdateListener {
                view.layoutParams.height = it.animatedValue as Int
                view.requestLayout()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            })
        }.start()
    }

    /**
     * Fades [viewOut] out (then GONE) and [viewIn] in where it was.
     */
    fun alphaAnimation(viewIn: View, viewOut: View) {
        viewOut.animate().alpha(0f).setDuration(DURATION / 2).withEndAction {
            viewOut.visibility = View.GONE
            viewIn.alpha = 0f
            viewIn.visibility = View.VISIBLE
            viewIn.animate().alpha(1f).setDuration(DURATION / 2).start()
        }.start()
    }

    /**
     * Fades the text out, swaps in [text] and fades it back in.
     */
    fun TextView.showAlphaAnimation(text: String) {
        // If another animate() call cancels the fade-out, withEndAction does not run and the text
        // is not swapped.
        animate().alpha(0f).setDuration(DURATION / 2).withEndAction {
            this.text = text
            animate().alpha(1f).setDuration(DURATION / 2).start()
        }.start()
    }

    /**
     * Same as showAlphaAnimation, for the hint.
     */
    fun EditText.showHintAlphaAnimation(hint: String) {
        animate().alpha(0f).setDuration(DURATION / 2).withEndAction {
            this.hint = hint
            animate().alpha(1f).setDuration(DURATION / 2).start()
        }.start()
    }
}
