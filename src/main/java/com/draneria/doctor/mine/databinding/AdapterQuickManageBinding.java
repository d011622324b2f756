/*
 * Binds the three child views of the adapter_quick_manage layout (two image views and one text
 * view) under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind looks
 * them up in order and either builds an instance through the private constructor or throws, naming
 * the first missing ID.
 */
package com.draneria.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draneria.doctor.mine.R;

public final class AdapterQuickManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both image fields are AppCompatImageView; a view of another type at either ID makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView itemIvDelete;

  @NonNull
  public final AppCompatImageView itemIvDrag;

  @NonNull
  public final AppCompatTextView itemTvTitle;

  private AdapterQuickManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemIvDelete, @NonNull AppCompatImageView itemIvDrag,
      @NonNull AppCompatTextView itemTvTitle) {
    this.rootView = rootView;
    this.itemIvDelete = itemIvDelete;
    this.itemIvDrag = itemIvDrag;
    this.itemTvTitle = itemTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuickManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuickManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false, so the returned view is the layout root while a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.adapter_quick_manage, parent, false);
    if (attachToParent) {
      // Attaching here on request requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuickManageBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // id is set before each lookup, so the break carries the missing one. For example, if
      // itemIvDrag is absent, itemIvDelete passes and the message names itemIvDrag.
      id = R.id.itemIvDelete;
      AppCompatImageView itemIvDelete = rootView.findViewById(id);
      if (itemIvDelete == null) {
        break missingId;
      }

      id = R.id.itemIvDrag;
      AppCompatImageView itemIvDrag = rootView.findViewById(id);
      if (itemIvDrag == null) {
        break missingId;
      }

      id = R.id.itemTvTitle;
      AppCompatTextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires rootView to be a
      // ConstraintLayout.
      return new AdapterQuickManageBinding((ConstraintLayout) rootView, itemIvDelete, itemIvDrag,
          itemTvTitle);
    }
    // Gives the readable resource name of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
