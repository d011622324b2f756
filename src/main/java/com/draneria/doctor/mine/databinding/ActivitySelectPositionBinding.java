/*
 * Gives typed access to the activity_select_position layout: its ConstraintLayout root, a
 * RecyclerView and a SmartRefreshLayout. Both inflate overloads route through bind. bind resolves
 * the two ids under the root and then builds the holder, or throws a NullPointerException naming
 * the first id it could not find. Nothing is cached between calls; each inflate or bind returns a
 * new holder.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.draneria.doctor.mine.R;

public final class ActivitySelectPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rootRecycler;

  @NonNull
  public final SmartRefreshLayout rootRefresh;

  private ActivitySelectPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rootRecycler, @NonNull SmartRefreshLayout rootRefresh) {
    this.rootView = rootView;
    this.rootRecycler = rootRecycler;
    this.rootRefresh = rootRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for a standalone root: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the explicit addView below is used instead.
    // Passing attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPositionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is rootRecycler, then rootRefresh; if both are missing, only rootRecycler is
      // reported.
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

      return new ActivitySelectPositionBinding((ConstraintLayout) rootView, rootRecycler,
          rootRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
