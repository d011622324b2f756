/*
 * Binds the two child views of the adapter_quick layout, a text view and a plain View, under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind checks the two IDs in
 * order and either returns an instance or throws, naming the first one missing.
 */
package com.draneria.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draneria.doctor.mine.R;

public final class AdapterQuickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemTvContent;

  /**
   * Typed only as View, so any view class at this ID satisfies bind.
   */
  @NonNull
  public final View viewDivide;

  private AdapterQuickBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemTvContent, @NonNull View viewDivide) {
    this.rootView = rootView;
    this.itemTvContent = itemTvContent;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's view rather than the parent; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.adapter_quick, parent, false);
    if (attachToParent) {
      // Attaching on request needs a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuickBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // If both IDs are absent, the break comes at this first lookup, so the message names
      // itemTvContent, never viewDivide.
      id = R.id.itemTvContent;
      AppCompatTextView itemTvContent = rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      id = R.id.viewDivide;
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; rootView must be a ConstraintLayout, or the cast
      // throws.
      return new AdapterQuickBinding((ConstraintLayout) rootView, itemTvContent, viewDivide);
    }
    // Converts the numeric ID into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
