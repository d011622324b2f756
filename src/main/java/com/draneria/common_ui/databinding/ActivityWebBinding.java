/*
 * Typed access to activity_web's title slot and WebView container. inflate turns the layout into a
 * view tree, adds it to the parent when asked, and passes the root to bind. bind checks flWebTitle
 * first and then llWeb, and it builds the binding only when both are found. Otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.draneria.common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draneria.common_ui.R;

/**
 * Holds the views of activity_web: the title bar slot and the WebView container. bind fails fast
 * when either id is absent from the inflated tree.
 */
public final class ActivityWebBinding implements ViewBinding {
  /**
   * The inflated root; getRoot hands it out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWebTitle;

  @NonNull
  public final LinearLayout llWeb;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flWebTitle,
      @NonNull LinearLayout llWeb) {
    this.rootView = rootView;
    this.flWebTitle = flWebTitle;
    this.llWeb = llWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs; a given parent
    // still provides its layout params.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the first lookup that failed.
    missingId: {
      id = R.id.flWebTitle;
      // The lookup covers the root and all its descendants, so a matching id anywhere in the tree
      // satisfies it.
      FrameLayout flWebTitle = rootView.findViewById(id);
      if (flWebTitle == null) {
        break missingId;
      }

      id = R.id.llWeb;
      LinearLayout llWeb = rootView.findViewById(id);
      if (llWeb == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new ActivityWebBinding((LinearLayout) rootView, flWebTitle, llWeb);
    }
    // Builds the message from the full resource name, such as package:id/llWeb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
