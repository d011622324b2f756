/*
 * Binds the qualifications review layout to four typed fields: two image views and two text views
 * under a NestedScrollView root. Callers either inflate the layout here or pass an already
 * inflated root to bind. Either way every field is looked up once and fixed for the life of the
 * object, and a missing view fails at bind time instead of later.
 */
package com.draneria.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.draneria.doctor.mine.R;

public final class ActivityQualificationsReviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivOne;

  @NonNull
  public final AppCompatImageView ivTwo;

  @NonNull
  public final AppCompatTextView tvOne;

  @NonNull
  public final AppCompatTextView tvTwo;

  /**
   * Private so that only bind creates instances, which guarantees each field was found non-null.
   */
  private ActivityQualificationsReviewBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivOne, @NonNull AppCompatImageView ivTwo,
      @NonNull AppCompatTextView tvOne, @NonNull AppCompatTextView tvTwo) {
    this.rootView = rootView;
    this.ivOne = ivOne;
    this.ivTwo = ivTwo;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQualificationsReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualificationsReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation, so the root has layout params from parent but
    // is only added when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_qualifications_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualificationsReviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null stops the chain: with only tvTwo absent, id
    // ends as R.id.tvTwo, and getResourceName turns it into a package:id/entry name for the
    // exception.
    missingId: {
      id = R.id.ivOne;
      AppCompatImageView ivOne = rootView.findViewById(id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.ivTwo;
      AppCompatImageView ivTwo = rootView.findViewById(id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.tvOne;
      AppCompatTextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      AppCompatTextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a NestedScrollView; any other root type
      // throws here.
      return new ActivityQualificationsReviewBinding((NestedScrollView) rootView, ivOne, ivTwo,
          tvOne, tvTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
