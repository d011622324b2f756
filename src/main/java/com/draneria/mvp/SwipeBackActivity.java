/*
 * Adds a left-edge swipe that closes the activity. When isSwipeBack allows it, a SwipeBackLayout
 * is created before the parent onCreate runs, so subclass setup can already reach it through
 * getSwipeBackLayout. In onPostCreate it is attached to the activity, after onCreate and therefore
 * after the content view has been set.
 */
package com.draneria.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * Swipe from the left edge to close the screen. Written in Java so that Kotlin subclasses can use
 * both getSwipeBackLayout() and the property form swipeBackLayout.
 */
public abstract class SwipeBackActivity extends BaseDialogActivity {

  @Nullable
  private SwipeBackLayout swipeBackLayout;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Created before super.onCreate, so initView can already change the edge size.
    if (isSwipeBack()) {
      swipeBackLayout = new SwipeBackLayout(this);
    }
    // Kept after the layout is created, because BaseDialogActivity's onCreate leads into the
    // subclass hooks that may read the layout.
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    if (swipeBackLayout != null) {
      // Left null, and nothing is attached, when isSwipeBack returned false.
      swipeBackLayout.attachToActivity(this);
    }
  }

  /**
   * Whether this screen closes on a swipe from the left edge; read once, in onCreate.
   */
  public boolean isSwipeBack() {
    return true;
  }

  /**
   * Null when isSwipeBack() is false.
   */
  @Nullable
  public SwipeBackLayout getSwipeBackLayout() {
    return swipeBackLayout;
  }
}
