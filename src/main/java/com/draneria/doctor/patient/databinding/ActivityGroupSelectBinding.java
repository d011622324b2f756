/*
 * Wraps the activity_group_select layout with typed references to nine children: a select-all
 * checkbox, a search field, a frame container, a list, a refresh container and four text views.
 * Both inflate overloads create the layout and pass the root to bind, which can also wrap an
 * existing view. bind resolves the ids one by one in the order written and breaks out at the first
 * null. The constructor therefore runs only when all nine were found, and every public field of a
 * returned instance is non-null.
 */
package com.draneria.doctor.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.draneria.doctor.patient.R;

/**
 * View binding for the activity_group_select layout.
 */
public final class ActivityGroupSelectBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatCheckBox cbAll;

  public final BLEditText editSearch;

  public final FrameLayout flView;

  public final RecyclerView rootRecycler;

  public final SmartRefreshLayout rootRefresh;

  public final AppCompatTextView tvAllNum;

  public final AppCompatTextView tvAllTitle;

  public final BLTextView tvConfirm;

  public final AppCompatTextView tvSelectNum;

  private ActivityGroupSelectBinding(
      ConstraintLayout rootView,
      AppCompatCheckBox cbAll,
      BLEditText editSearch,
      FrameLayout flView,
      RecyclerView rootRecycler,
      SmartRefreshLayout rootRefresh,
      AppCompatTextView tvAllNum,
      AppCompatTextView tvAllTitle,
      BLTextView tvConfirm,
      AppCompatTextView tvSelectNum) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.editSearch = editSearch;
    this.flView = flView;
    this.rootRecycler = rootRecycler;
    this.rootRefresh = rootRefresh;
    this.tvAllNum = tvAllNum;
    this.tvAllTitle = tvAllTitle;
    this.tvConfirm = tvConfirm;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityGroupSelectBinding inflate(
      LayoutInflater inflater) {
    // Detached inflation: null parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static ActivityGroupSelectBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    // attach stays false so the returned view is the layout root; with attachToParent true the
    // root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGroupSelectBinding bind(
      View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.cbAll;
      AppCompatCheckBox cbAll = rootView.findViewById(id);
      if (cbAll == null) {
        // First check; a break here skips all later lookups, so the message names cbAll even if
        // other views are also missing.
        break missingId;
      }

      id = R.id.editSearch;
      BLEditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.flView;
      FrameLayout flView = rootView.findViewById(id);
      if (flView == null) {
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

      id = R.id.tvAllNum;
      AppCompatTextView tvAllNum = rootView.findViewById(id);
      if (tvAllNum == null) {
        break missingId;
      }

      id = R.id.tvAllTitle;
      AppCompatTextView tvAllTitle = rootView.findViewById(id);
      if (tvAllTitle == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BLTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvSelectNum;
      AppCompatTextView tvSelectNum = rootView.findViewById(id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // Reached only after all nine checks pass; the root must also be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ActivityGroupSelectBinding((ConstraintLayout) rootView, cbAll, editSearch, flView,
          rootRecycler, rootRefresh, tvAllNum, tvAllTitle, tvConfirm, tvSelectNum);
    }
    // e.g. if only tvConfirm is absent, the seven earlier lookups succeed, id is R.id.tvConfirm,
    // and the message ends with the resource name id/tvConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
