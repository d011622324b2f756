/*
 * Binds the activity_title_review layout, a NestedScrollView root holding one AppCompatImageView,
 * to typed fields. Both inflate overloads inflate the root and hand it to bind. bind looks up the
 * single image view and throws a NullPointerException naming its id when it is absent.
 */
package com.draneria.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.draneria.doctor.mine.R;

public final class ActivityTitleReviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivOne;

  /**
   * Private, so an instance can only be obtained through inflate or bind, both of which check for
   * ivOne first.
   */
  private ActivityTitleReviewBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivOne) {
    this.rootView = rootView;
    this.ivOne = ivOne;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTitleReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitleReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; with attachToParent true the addView below does
    // it, so a null parent then fails there.
    View root = inflater.inflate(R.layout.activity_title_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitleReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivOne;
      AppCompatImageView ivOne = rootView.findViewById(id);
      if (ivOne == null) {
        break missingId;
      }

      // With only one required view, the error path can only ever report R.id.ivOne. The cast
      // still requires the root to be a NestedScrollView.
      return new ActivityTitleReviewBinding((NestedScrollView) rootView, ivOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
