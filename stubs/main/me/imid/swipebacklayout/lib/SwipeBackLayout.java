// Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib.SwipeBackLayout).
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps the window's decor content. A drag that starts within edgeSize px of the left edge moves
 * the content right; released past a third of the width, it finishes the activity.
 */
public class SwipeBackLayout extends FrameLayout {
  private static final int DEFAULT_EDGE_SIZE_DP = 20;

  private final int touchSlop;
  private int edgeSize;
  private Activity activity;
  private View content;
  private boolean tracking;
  private boolean dragging;
  private float downX;

  public SwipeBackLayout(Context context) {
    super(context);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    edgeSize = (int) (DEFAULT_EDGE_SIZE_DP * context.getResources().getDisplayMetrics().density + 0.5f);
  }

  public int getEdgeSize() {
    return edgeSize;
  }

  public void setEdgeSize(int size) {
    edgeSize = size;
  }

  /** Moves the decor view's child into this layout and puts this layout in its place. */
  public void attachToActivity(Activity activity) {
    this.activity = activity;
    ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
    // The library first gives this child the theme's windowBackground; here it keeps its own.
    View decorChild = decor.getChildAt(0);
    decor.removeView(decorChild);
    addView(decorChild);
    content = decorChild;
    decor.addView(this);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = ev.getX();
        // Left edge only; the library can also track right and bottom.
        tracking = content != null && downX < edgeSize;
        dragging = false;
        break;
      case MotionEvent.ACTION_MOVE:
        if (tracking && ev.getX() - downX > touchSlop) {
          dragging = true;
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        tracking = false;
        break;
      default:
        break;
    }
    return dragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (!tracking) {
      return super.onTouchEvent(ev);
    }
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_MOVE:
        content.setTranslationX(Math.max(0f, ev.getX() - downX));
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // Finishes at once; the library slides the page off first, and a fling also counts.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP
            && content.getTranslationX() > getWidth() / 3f) {
          activity.finish();
        } else {
          content.setTranslationX(0f);
        }
        tracking = false;
        dragging = false;
        break;
      default:
        break;
    }
    return true;
  }
}
