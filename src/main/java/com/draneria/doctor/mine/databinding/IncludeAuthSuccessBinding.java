/*
 * Gives typed access to the include_auth_success layout: a ConstraintLayout root with one required
 * image view, ivError. The audit binding has the same shape but inflates a different layout
 * resource.
 */
package com.draneria.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draneria.doctor.mine.R;

public final class IncludeAuthSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivError;

  private IncludeAuthSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivError) {
    this.rootView = rootView;
    this.ivError = ivError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAuthSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAuthSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only addView below attaches the root, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.include_auth_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAuthSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing ivError is the only way out of this block by break, leaving id as R.id.ivError.
    missingId: {
      id = R.id.ivError;
      AppCompatImageView ivError = rootView.findViewById(id);
      if (ivError == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new IncludeAuthSuccessBinding((ConstraintLayout) rootView, ivError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
