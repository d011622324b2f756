/*
 * Wraps the include_home_menu layout with two typed fields, a RecyclerView and a BLView. inflate
 * builds the tree and defers to bind. bind checks both ids in order, throws a NullPointerException
 * naming the first missing one, and otherwise wraps the root ConstraintLayout.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLView;
import com.draneria.doctor.home.R;

public final class IncludeHomeMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDiagnosis;

  /**
   * bind assigns the lookup to BLView, so the element with this id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final BLView viewMenuBg;

  private IncludeHomeMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDiagnosis, @NonNull BLView viewMenuBg) {
    this.rootView = rootView;
    this.rvDiagnosis = rvDiagnosis;
    this.viewMenuBg = viewMenuBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields layout params sized for that parent, while
    // leaving the root unattached until the branch below. That branch needs parent to be non-null.
    View root = inflater.inflate(R.layout.include_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rvDiagnosis;
      // The two lookups run in declaration order, so when both views are absent the error names
      // rvDiagnosis.
      RecyclerView rvDiagnosis = rootView.findViewById(id);
      if (rvDiagnosis == null) {
        break missingId;
      }

      id = R.id.viewMenuBg;
      BLView viewMenuBg = rootView.findViewById(id);
      if (viewMenuBg == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new IncludeHomeMenuBinding((ConstraintLayout) rootView, rvDiagnosis, viewMenuBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
