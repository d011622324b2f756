/*
 * Inflates the activity_add_drug_list layout, or wraps a view built from it, and holds typed
 * references to its root ConstraintLayout and seven children: a ConstraintLayout, a BLEditText, an
 * AppCompatImageButton, a RecyclerView, a SmartRefreshLayout, an AppCompatTextView and a plain
 * View. Both inflate overloads pass through bind, so a binding exists only when all seven ids were
 * found under the root. Otherwise bind throws, naming the first missing id.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.draneria.doctor.home.R;

public final class ActivityAddDrugListBinding implements ViewBinding {
  /**
   * This is the layout's own root. It is a different view from clTitle, which is a
   * ConstraintLayout found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final BLEditText editSearch;

  @NonNull
  public final AppCompatImageButton ivbBack;

  @NonNull
  public final RecyclerView rootRecycler;

  @NonNull
  public final SmartRefreshLayout rootRefresh;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final View viewPadding;

  private ActivityAddDrugListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull BLEditText editSearch,
      @NonNull AppCompatImageButton ivbBack, @NonNull RecyclerView rootRecycler,
      @NonNull SmartRefreshLayout rootRefresh, @NonNull AppCompatTextView tvCancel,
      @NonNull View viewPadding) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.editSearch = editSearch;
    this.ivbBack = ivbBack;
    this.rootRecycler = rootRecycler;
    this.rootRefresh = rootRefresh;
    this.tvCancel = tvCancel;
    this.viewPadding = viewPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDrugListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped until the caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDrugListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The view is added by hand after inflation,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_drug_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDrugListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // Ids are checked in this fixed order, so when clTitle and tvCancel are both absent the
    // exception names clTitle.
    missingId: {
      id = R.id.clTitle;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.editSearch;
      BLEditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.ivbBack;
      AppCompatImageButton ivbBack = rootView.findViewById(id);
      if (ivbBack == null) {
        break missingId;
      }

      id = R.id.rootRecycler;
      RecyclerView rootRecycler = rootView.findViewById(id);
      if (rootRecycler == null) {
        break missingId;
      }

      id = R.id.rootRefresh;
      SmartRefreshLayout rootRefresh = rootView.findViewById(id);
      if (rootRefresh == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.viewPadding;
      View viewPadding = rootView.findViewById(id);
      if (viewPadding == null) {
        break missingId;
      }

      // Every local here is non-null, matching the @NonNull fields. The root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityAddDrugListBinding((ConstraintLayout) rootView, clTitle, editSearch,
          ivbBack, rootRecycler, rootRefresh, tvCancel, viewPadding);
    }
    // getResourceName gives the package:id/entry form of the id. It throws
    // Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
