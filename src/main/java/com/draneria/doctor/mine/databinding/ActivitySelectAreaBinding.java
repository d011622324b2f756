/*
 * Binds a layout holding two RecyclerViews, a SmartRefreshLayout and a BLTextView under a
 * ConstraintLayout root. Callers go through inflate to create the tree or through bind to wrap an
 * existing one. Both routes end in the same ordered ID checks. Construction happens only after
 * every view is found, so the fields are never null.
 */
package com.draneria.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.draneria.doctor.mine.R;

/**
 * 选择地区
 */
public final class ActivitySelectAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other fields, found by ID under the root and fixed for the binding's lifetime.
   */
  @NonNull
  public final SmartRefreshLayout rootRefresh;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final BLTextView tvSearch;

  /**
   * Reachable only from bind, so callers cannot build a binding with absent views.
   */
  private ActivitySelectAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout rootRefresh, @NonNull RecyclerView rvLeft,
      @NonNull RecyclerView rvRight, @NonNull BLTextView tvSearch) {
    this.rootView = rootView;
    this.rootRefresh = rootRefresh;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, if requested, is done by the addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAreaBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step exits the block with id unchanged; e.g. if rootRefresh and rvLeft
    // are found but rvRight is not, the thrown message names rvRight and tvSearch is skipped.
    missingId: {
      id = R.id.rootRefresh;
      SmartRefreshLayout rootRefresh = rootView.findViewById(id);
      if (rootRefresh == null) {
        break missingId;
      }

      id = R.id.rvLeft;
      RecyclerView rvLeft = rootView.findViewById(id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rvRight;
      RecyclerView rvRight = rootView.findViewById(id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      BLTextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; other root types throw
      // ClassCastException.
      return new ActivitySelectAreaBinding((ConstraintLayout) rootView, rootRefresh, rvLeft,
          rvRight, tvSearch);
    }
    // Resolves the failing ID to its package:id/entry name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
