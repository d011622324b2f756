/*
 * Binds the adapter_group_manage row layout to final fields: a ConstraintLayout root holding two
 * image views and one text view. inflate produces the row detached, adds it to parent only when
 * asked, and calls bind. bind resolves the three ids in turn. If one cannot be found, it throws a
 * NullPointerException naming that id instead of returning a partly filled binding.
 */
package com.draneria.doctor.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draneria.doctor.patient.R;

public final class AdapterGroupManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemIvDelete;

  @NonNull
  public final AppCompatImageView itemIvDrag;

  @NonNull
  public final AppCompatTextView itemTvTitle;

  /**
   * Reached only from bind, once itemIvDelete, itemIvDrag and itemTvTitle have all been found.
   */
  private AdapterGroupManageBinding(@NonNull ConstraintLayout rootView,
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
  public static AdapterGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned and can be handed straight to bind.
    View root = inflater.inflate(R.layout.adapter_group_manage, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If itemIvDrag is missing, the block exits with id equal to R.id.itemIvDrag and itemTvTitle
    // is never looked up.
    missingId: {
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

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new AdapterGroupManageBinding((ConstraintLayout) rootView, itemIvDelete, itemIvDrag,
          itemTvTitle);
    }
    // Converts the failed id to its resource name, so the message shows the id's name rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
