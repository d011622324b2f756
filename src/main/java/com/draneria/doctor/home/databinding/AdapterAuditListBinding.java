/*
 * Holds typed references to the views of the adapter_audit_list layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds each required child by id and constructs the binding only when all twelve are found;
 * otherwise it throws an exception naming the first missing id. The root and children are final
 * fields, so one binding stays tied to one inflated tree for its whole life.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLTextView;
import com.draneria.doctor.home.R;

public final class AdapterAuditListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the passed view to
   * ConstraintLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView itemBtn;

  @NonNull
  public final ShapeableImageView itemIvCover;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so
   * callers can toggle a set of views in one call.
   */
  @NonNull
  public final Group itemReasonGroup;

  @NonNull
  public final AppCompatTextView itemTvContent;

  @NonNull
  public final AppCompatTextView itemTvName;

  @NonNull
  public final AppCompatTextView itemTvReason;

  @NonNull
  public final AppCompatTextView itemTvStatus;

  @NonNull
  public final AppCompatTextView itemTvTime;

  @NonNull
  public final AppCompatTextView itemTvTitle;

  /**
   * Also a Group; like itemReasonGroup, it passes its visibility to the views it references rather
   * than drawing anything itself.
   */
  @NonNull
  public final Group itemUserInfoGroup;

  @NonNull
  public final View viewDivide;

  @NonNull
  public final View viewDivide2;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found in the tree.
   */
  private AdapterAuditListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView itemBtn, @NonNull ShapeableImageView itemIvCover,
      @NonNull Group itemReasonGroup, @NonNull AppCompatTextView itemTvContent,
      @NonNull AppCompatTextView itemTvName, @NonNull AppCompatTextView itemTvReason,
      @NonNull AppCompatTextView itemTvStatus, @NonNull AppCompatTextView itemTvTime,
      @NonNull AppCompatTextView itemTvTitle, @NonNull Group itemUserInfoGroup,
      @NonNull View viewDivide, @NonNull View viewDivide2) {
    this.rootView = rootView;
    this.itemBtn = itemBtn;
    this.itemIvCover = itemIvCover;
    this.itemReasonGroup = itemReasonGroup;
    this.itemTvContent = itemTvContent;
    this.itemTvName = itemTvName;
    this.itemTvReason = itemTvReason;
    this.itemTvStatus = itemTvStatus;
    this.itemTvTime = itemTvTime;
    this.itemTvTitle = itemTvTitle;
    this.itemUserInfoGroup = itemUserInfoGroup;
    this.viewDivide = viewDivide;
    this.viewDivide2 = viewDivide2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAuditListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAuditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root; attachment
    // is always false here and done below by hand, so bind always receives the layout root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.adapter_audit_list, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAuditListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.itemBtn;
      BLTextView itemBtn = rootView.findViewById(id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.itemIvCover;
      ShapeableImageView itemIvCover = rootView.findViewById(id);
      if (itemIvCover == null) {
        break missingId;
      }

      id = R.id.itemReasonGroup;
      Group itemReasonGroup = rootView.findViewById(id);
      if (itemReasonGroup == null) {
        break missingId;
      }

      id = R.id.itemTvContent;
      AppCompatTextView itemTvContent = rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      id = R.id.itemTvName;
      AppCompatTextView itemTvName = rootView.findViewById(id);
      if (itemTvName == null) {
        break missingId;
      }

      id = R.id.itemTvReason;
      AppCompatTextView itemTvReason = rootView.findViewById(id);
      if (itemTvReason == null) {
        break missingId;
      }

      id = R.id.itemTvStatus;
      AppCompatTextView itemTvStatus = rootView.findViewById(id);
      if (itemTvStatus == null) {
        break missingId;
      }

      id = R.id.itemTvTime;
      AppCompatTextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      id = R.id.itemTvTitle;
      AppCompatTextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.itemUserInfoGroup;
      Group itemUserInfoGroup = rootView.findViewById(id);
      if (itemUserInfoGroup == null) {
        break missingId;
      }

      id = R.id.viewDivide;
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      id = R.id.viewDivide2;
      View viewDivide2 = rootView.findViewById(id);
      if (viewDivide2 == null) {
        break missingId;
      }

      return new AdapterAuditListBinding((ConstraintLayout) rootView, itemBtn, itemIvCover,
          itemReasonGroup, itemTvContent, itemTvName, itemTvReason, itemTvStatus, itemTvTime,
          itemTvTitle, itemUserInfoGroup, viewDivide, viewDivide2);
    }
    // Only reached through a break, when id holds the first id that was not found; e.g. if
    // itemTvName is absent, the lookups for itemBtn through itemTvContent succeed, id stays
    // R.id.itemTvName, and getResourceName turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
