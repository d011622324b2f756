/*
 * Wraps the include_drug_list layout and exposes its RecyclerView, BLView and title text view as
 * non-null fields. The inflate overloads create the tree and pass it to bind. bind resolves the
 * three children by id in order and throws on the first one that is missing, so only a fully
 * resolved tree reaches the private constructor.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLView;
import com.draneria.doctor.home.R;

public final class IncludeDrugListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view reference is held; this class sets no adapter or layout manager, so the caller
   * must supply them.
   */
  @NonNull
  public final RecyclerView rvDrug;

  @NonNull
  public final BLView tvDrugTag;

  @NonNull
  public final AppCompatTextView tvDrugTitle;

  private IncludeDrugListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDrug, @NonNull BLView tvDrugTag,
      @NonNull AppCompatTextView tvDrugTitle) {
    this.rootView = rootView;
    this.rvDrug = rvDrug;
    this.tvDrugTag = tvDrugTag;
    this.tvDrugTitle = tvDrugTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDrugListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDrugListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachToRoot is false. Attaching happens
    // below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_drug_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDrugListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rvDrug;
      RecyclerView rvDrug = rootView.findViewById(id);
      if (rvDrug == null) {
        break missingId;
      }

      id = R.id.tvDrugTag;
      BLView tvDrugTag = rootView.findViewById(id);
      if (tvDrugTag == null) {
        break missingId;
      }

      id = R.id.tvDrugTitle;
      AppCompatTextView tvDrugTitle = rootView.findViewById(id);
      if (tvDrugTitle == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new IncludeDrugListBinding((ConstraintLayout) rootView, rvDrug, tvDrugTag,
          tvDrugTitle);
    }
    // id still holds the last id tried. If rvDrug is found but tvDrugTag is not, the message names
    // tvDrugTag and tvDrugTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
