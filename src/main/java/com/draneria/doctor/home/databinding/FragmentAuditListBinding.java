/*
 * Gives typed access to the list screen of R.layout.fragment_audit_list: a SmartRefreshLayout, a
 * RecyclerView and the ConstraintLayout root. inflate produces the view tree and delegates to
 * bind, whose checks make sure both children exist before the private constructor runs. A missing
 * child ends in NullPointerException instead of a partly filled binding.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.draneria.doctor.home.R;

public final class FragmentAuditListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rootRecycler;

  @NonNull
  public final SmartRefreshLayout rootRefresh;

  private FragmentAuditListBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentAuditListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless, detached inflate; getRoot() is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_audit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuditListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it holds rootRecycler or rootRefresh,
    // whichever failed first in that order.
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

      // The cast to ConstraintLayout requires that root type in the layout; another type throws
      // ClassCastException.
      return new FragmentAuditListBinding((ConstraintLayout) rootView, rootRecycler, rootRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
