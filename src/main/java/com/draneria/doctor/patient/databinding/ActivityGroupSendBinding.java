/*
 * Wraps the activity_group_send layout, whose root is a NestedScrollView, with typed references to
 * twelve children: a plain View, an edit field, an image, a list, two BL text views, five
 * AppCompat text views and a BL background view. Both inflate overloads inflate the layout and
 * pass its root to bind, which also wraps an existing view. bind resolves the twelve ids in the
 * order written and builds the binding only after all succeed, so no field of a returned instance
 * is null. The first missing id ends the lookups and is reported in the thrown exception.
 */
package com.draneria.doctor.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.draneria.doctor.patient.R;

/**
 * View binding for the activity_group_send layout.
 */
public final class ActivityGroupSendBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, unlike the ConstraintLayout roots of the other bindings here, so
   * getRoot returns that type and bind casts to it.
   */
  private final NestedScrollView rootView;

  /**
   * Held as a plain View, so bind accepts any view type for this id.
   */
  public final View clickSelected;

  public final BLEditText editContent;

  public final AppCompatImageView ivSelect;

  public final RecyclerView rvInfo;

  public final BLTextView tvConfirmSend;

  public final AppCompatTextView tvContentNum;

  public final BLTextView tvGroupSendTitle;

  public final AppCompatTextView tvGroupTime;

  public final AppCompatTextView tvReceiveInfo;

  public final AppCompatTextView tvReceiveTitle;

  public final AppCompatTextView tvSelectedNum;

  public final BLView viewBg;

  private ActivityGroupSendBinding(
      NestedScrollView rootView,
      View clickSelected,
      BLEditText editContent,
      AppCompatImageView ivSelect,
      RecyclerView rvInfo,
      BLTextView tvConfirmSend,
      AppCompatTextView tvContentNum,
      BLTextView tvGroupSendTitle,
      AppCompatTextView tvGroupTime,
      AppCompatTextView tvReceiveInfo,
      AppCompatTextView tvReceiveTitle,
      AppCompatTextView tvSelectedNum,
      BLView viewBg) {
    this.rootView = rootView;
    this.clickSelected = clickSelected;
    this.editContent = editContent;
    this.ivSelect = ivSelect;
    this.rvInfo = rvInfo;
    this.tvConfirmSend = tvConfirmSend;
    this.tvContentNum = tvContentNum;
    this.tvGroupSendTitle = tvGroupSendTitle;
    this.tvGroupTime = tvGroupTime;
    this.tvReceiveInfo = tvReceiveInfo;
    this.tvReceiveTitle = tvReceiveTitle;
    this.tvSelectedNum = tvSelectedNum;
    this.viewBg = viewBg;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ActivityGroupSendBinding inflate(
      LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityGroupSendBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    // attach is false so the inflater returns the layout root; when attachToParent is true the
    // root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_group_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGroupSendBinding bind(
      View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.clickSelected;
      // findViewById searches the root and its descendants; a null result at any step breaks out
      // before the later ids are tried.
      View clickSelected = rootView.findViewById(id);
      if (clickSelected == null) {
        break missingId;
      }

      id = R.id.editContent;
      BLEditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      RecyclerView rvInfo = rootView.findViewById(id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tvConfirmSend;
      BLTextView tvConfirmSend = rootView.findViewById(id);
      if (tvConfirmSend == null) {
        break missingId;
      }

      id = R.id.tvContentNum;
      AppCompatTextView tvContentNum = rootView.findViewById(id);
      if (tvContentNum == null) {
        break missingId;
      }

      id = R.id.tvGroupSendTitle;
      BLTextView tvGroupSendTitle = rootView.findViewById(id);
      if (tvGroupSendTitle == null) {
        break missingId;
      }

      id = R.id.tvGroupTime;
      AppCompatTextView tvGroupTime = rootView.findViewById(id);
      if (tvGroupTime == null) {
        break missingId;
      }

      id = R.id.tvReceiveInfo;
      AppCompatTextView tvReceiveInfo = rootView.findViewById(id);
      if (tvReceiveInfo == null) {
        break missingId;
      }

      id = R.id.tvReceiveTitle;
      AppCompatTextView tvReceiveTitle = rootView.findViewById(id);
      if (tvReceiveTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectedNum;
      AppCompatTextView tvSelectedNum = rootView.findViewById(id);
      if (tvSelectedNum == null) {
        break missingId;
      }

      id = R.id.viewBg;
      BLView viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // root passed to bind is not a NestedScrollView.
      return new ActivityGroupSendBinding((NestedScrollView) rootView, clickSelected, editContent,
          ivSelect, rvInfo, tvConfirmSend, tvContentNum, tvGroupSendTitle, tvGroupTime,
          tvReceiveInfo, tvReceiveTitle, tvSelectedNum, viewBg);
    }
    // e.g. clickSelected and editContent found but ivSelect missing: id is R.id.ivSelect and the
    // message ends with id/ivSelect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
