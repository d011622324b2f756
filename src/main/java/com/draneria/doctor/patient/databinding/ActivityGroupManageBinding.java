/*
 * Wraps the activity_group_manage layout with typed references to its list, refresh container and
 * add-group text view. Every creation path funnels into bind, which checks the three ids in the
 * order written and builds the binding only when none is missing. The constructor is private, so
 * no instance with a null field can be obtained.
 */
package com.draneria.doctor.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.draneria.doctor.patient.R;

/**
 * View binding for the activity_group_manage layout.
 */
public final class ActivityGroupManageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView rootRecycler;

  public final SmartRefreshLayout rootRefresh;

  public final BLTextView tvAddGroup;

  private ActivityGroupManageBinding(
      ConstraintLayout rootView,
      RecyclerView rootRecycler,
      SmartRefreshLayout rootRefresh,
      BLTextView tvAddGroup) {
    this.rootView = rootView;
    this.rootRecycler = rootRecycler;
    this.rootRefresh = rootRefresh;
    this.tvAddGroup = tvAddGroup;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityGroupManageBinding inflate(
      LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityGroupManageBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_manage, parent, false);
    if (attachToParent) {
      // Added after inflation rather than through the inflater's attach flag, so root stays the
      // layout's own top view for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGroupManageBinding bind(
      View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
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

      return new ActivityGroupManageBinding((ConstraintLayout) rootView, rootRecycler, rootRefresh,
          tvAddGroup);
    }
    // id still holds the failed lookup here; if rootRecycler and rootRefresh resolve but
    // tvAddGroup does not, the resource name in the message ends in id/tvAddGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
