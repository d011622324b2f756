/*
 * Inflates or wraps the practice review layout and resolves six child views into public final
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind,
 * which finds each required view by ID under the root. It then builds the object through the
 * private constructor, or throws naming the first ID it could not find. The binding only holds
 * references; the views stay owned by the hierarchy under the NestedScrollView root.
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

public final class ActivityPracticeReviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same instance bind received.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivOne;

  @NonNull
  public final AppCompatImageView ivTwo;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvOne;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTwo;

  private ActivityPracticeReviewBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivOne, @NonNull AppCompatImageView ivTwo,
      @NonNull AppCompatTextView tvHint, @NonNull AppCompatTextView tvOne,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTwo) {
    this.rootView = rootView;
    this.ivOne = ivOne;
    this.ivTwo = ivTwo;
    this.tvHint = tvHint;
    this.tvOne = tvOne;
    this.tvTitle = tvTitle;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can size layout params from it
    // without adding the view; the addView below is the only attach step, and attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_practice_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the ID just tried; e.g. if ivOne and
    // ivTwo resolve but tvHint does not, the message carries the resource name of tvHint.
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

      id = R.id.tvHint;
      AppCompatTextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvOne;
      AppCompatTextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      AppCompatTextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a NestedScrollView.
      return new ActivityPracticeReviewBinding((NestedScrollView) rootView, ivOne, ivTwo, tvHint,
          tvOne, tvTitle, tvTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
