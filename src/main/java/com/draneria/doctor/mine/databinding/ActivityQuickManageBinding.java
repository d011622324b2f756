/*
 * Binds the quick manage layout: a RecyclerView, a SmartRefreshLayout and a BLTextView under a
 * ConstraintLayout root. Callers obtain an instance from inflate or from bind on a root they
 * inflated themselves. In both paths every view is resolved before construction, so the public
 * fields are never null. A missing ID becomes an exception naming that ID.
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
 * Holds direct references to views from one inflated hierarchy; it does no work on them.
 */
public final class ActivityQuickManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rootRecycler;

  @NonNull
  public final SmartRefreshLayout rootRefresh;

  @NonNull
  public final BLTextView tvAddGroup;

  private ActivityQuickManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rootRecycler, @NonNull SmartRefreshLayout rootRefresh,
      @NonNull BLTextView tvAddGroup) {
    this.rootView = rootView;
    this.rootRecycler = rootRecycler;
    this.rootRefresh = rootRefresh;
    this.tvAddGroup = tvAddGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so layout params come only from the layout file's own root
    // attributes as the inflater applies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens on the next
    // lines and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_quick_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickManageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested ifs: any null lookup jumps to the throw below, carrying
    // the ID that failed, e.g. R.id.rootRefresh when only the recycler was found.
    missingId: {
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

      id = R.id.tvAddGroup;
      BLTextView tvAddGroup = rootView.findViewById(id);
      if (tvAddGroup == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException.
      return new ActivityQuickManageBinding((ConstraintLayout) rootView, rootRecycler, rootRefresh,
          tvAddGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
