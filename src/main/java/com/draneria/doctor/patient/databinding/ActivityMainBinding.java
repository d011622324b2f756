/*
 * Wraps the activity_main layout with typed references to its list and its refresh container.
 * inflate creates the layout and hands its root to bind, which resolves both ids and builds the
 * binding only when both exist, throwing otherwise. A returned instance therefore has both fields
 * non-null.
 */
package com.draneria.doctor.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.draneria.doctor.patient.R;

/**
 * View binding for the activity_main layout.
 */
public final class ActivityMainBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView rootRecycler;

  public final SmartRefreshLayout rootRefresh;

  private ActivityMainBinding(
      ConstraintLayout rootView,
      RecyclerView rootRecycler,
      SmartRefreshLayout rootRefresh) {
    this.rootView = rootView;
    this.rootRecycler = rootRecycler;
    this.rootRefresh = rootRefresh;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(
      LayoutInflater inflater) {
    // No parent, no attachment; the root comes back detached.
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    // attach false makes the inflater return the layout root itself; attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(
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

      return new ActivityMainBinding((ConstraintLayout) rootView, rootRecycler, rootRefresh);
    }
    // e.g. rootRecycler found but rootRefresh missing leaves id as R.id.rootRefresh, so the
    // message ends with id/rootRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
