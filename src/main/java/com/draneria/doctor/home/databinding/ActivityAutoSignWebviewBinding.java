/*
 * Binds the activity_auto_sign_webview layout, a LinearLayout root holding a FrameLayout container
 * and two TextViews, to typed non-null fields. The inflate overloads produce the root and hand it
 * to bind. bind checks fl_content, tv_cancel and tv_confirm in that order. It builds a binding
 * only if all three exist; otherwise it reports the first missing id.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draneria.doctor.home.R;

public final class ActivityAutoSignWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * flContent is found by R.id.fl_content. This class only exposes it and places nothing inside
   * it.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private ActivityAutoSignWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoSignWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoSignWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the LinearLayout root rather than the parent;
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_auto_sign_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoSignWebviewBinding bind(@NonNull View rootView) {
    int id;
    // For example, if fl_content and tv_cancel are present but tv_confirm is absent, id equals
    // R.id.tv_confirm when the break runs. The exception message then ends with that id's resource
    // name.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityAutoSignWebviewBinding((LinearLayout) rootView, flContent, tvCancel,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
