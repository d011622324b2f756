/*
 * Binds the activity_auto_sign layout, a FrameLayout root with an ImageView and a TextView, to
 * typed non-null fields. bind looks up iv_auto_tag and then tv_auto_tag. Instead of returning a
 * partial binding, it throws a NullPointerException naming the first absent id.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draneria.doctor.home.R;

public final class ActivityAutoSignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * ivAutoTag is found by R.id.iv_auto_tag and tvAutoTag by R.id.tv_auto_tag, so these field names
   * differ from their ids in spelling.
   */
  @NonNull
  public final ImageView ivAutoTag;

  @NonNull
  public final TextView tvAutoTag;

  private ActivityAutoSignBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAutoTag,
      @NonNull TextView tvAutoTag) {
    this.rootView = rootView;
    this.ivAutoTag = ivAutoTag;
    this.tvAutoTag = tvAutoTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the inflated FrameLayout itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_auto_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoSignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_auto_tag;
      ImageView ivAutoTag = (ImageView) rootView.findViewById(id);
      if (ivAutoTag == null) {
        break missingId;
      }

      id = R.id.tv_auto_tag;
      TextView tvAutoTag = (TextView) rootView.findViewById(id);
      if (tvAutoTag == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if bind is given a view that is not a
      // FrameLayout.
      return new ActivityAutoSignBinding((FrameLayout) rootView, ivAutoTag, tvAutoTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
