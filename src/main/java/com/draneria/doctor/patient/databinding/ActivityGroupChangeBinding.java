/*
 * Wraps the activity_group_change layout with typed references to its save button, list, refresh
 * container and title text. Both inflate overloads create the layout and pass its root to bind,
 * which can also be called on a view the caller already has. bind looks up every required child by
 * id and only then calls the private constructor, so any returned instance has all four public
 * fields non-null; otherwise it throws and no binding is made.
 */
package com.draneria.doctor.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.draneria.doctor.patient.R;

/**
 * View binding for the activity_group_change layout.
 */
public final class ActivityGroupChangeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BLTextView btnSave;

  public final RecyclerView rootRecycler;

  public final SmartRefreshLayout rootRefresh;

  public final AppCompatTextView tvTitle;

  private ActivityGroupChangeBinding(
      ConstraintLayout rootView,
      BLTextView btnSave,
      RecyclerView rootRecycler,
      SmartRefreshLayout rootRefresh,
      AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.rootRecycler = rootRecycler;
    this.rootRefresh = rootRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityGroupChangeBinding inflate(
      LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflated root comes back detached and without
    // layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  public static ActivityGroupChangeBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false so this call returns the layout root itself rather than the
    // parent; a true attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGroupChangeBinding bind(
      View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.btnSave;
      BLTextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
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

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityGroupChangeBinding((ConstraintLayout) rootView, btnSave, rootRecycler,
          rootRefresh, tvTitle);
    }
    // Reached only through a break, with id set to the first lookup that came back null; e.g.
    // btnSave found but rootRecycler missing gives a message whose resource name ends in
    // id/rootRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
