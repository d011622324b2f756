/*
 * Holds direct references to the views of the activity_wait_for layout, so callers reach them
 * without repeated lookups. An instance comes from one of the inflate overloads, which inflate the
 * layout and pass its root to bind, or from calling bind on a root that is already inflated. bind
 * resolves each required child by ID in a fixed order. It either builds the binding or throws,
 * naming the first ID it could not find. All fields are final and set once in the private
 * constructor, so an instance keeps pointing at the tree it was bound to.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.draneria.base.widget.CountDownTextView;
import com.draneria.doctor.home.R;

public final class ActivityWaitForBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout emptyView;

  /**
   * Holds the result of IncludeChatCardInfoBinding.bind on the view found under the
   * includeCardInfo ID, not that view itself.
   */
  @NonNull
  public final IncludeChatCardInfoBinding includeCardInfo;

  @NonNull
  public final LinearLayoutCompat llBtn;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final CountDownTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitleStatus;

  @NonNull
  public final Group waitGroup;

  private ActivityWaitForBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout emptyView, @NonNull IncludeChatCardInfoBinding includeCardInfo,
      @NonNull LinearLayoutCompat llBtn, @NonNull BLTextView tvCancel,
      @NonNull BLTextView tvConfirm, @NonNull AppCompatTextView tvHint,
      @NonNull CountDownTextView tvTime, @NonNull AppCompatTextView tvTitleStatus,
      @NonNull Group waitGroup) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.includeCardInfo = includeCardInfo;
    this.llBtn = llBtn;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvTime = tvTime;
    this.tvTitleStatus = tvTitleStatus;
    this.waitGroup = waitGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitForBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when the caller asks to attach, so
    // parent only supplies layout parameters and attaching happens in the next step. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_wait_for, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitForBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup. When a lookup returns null and the break leaves
    // the block, id still names the missing view, and only the first missing ID in this order is
    // reported.
    missingId: {
      id = R.id.empty_view;
      RelativeLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.includeCardInfo;
      View includeCardInfo = rootView.findViewById(id);
      if (includeCardInfo == null) {
        break missingId;
      }
      // Reached only after the include's root view was found, so bind here never receives null.
      IncludeChatCardInfoBinding binding_includeCardInfo = IncludeChatCardInfoBinding.bind(includeCardInfo);

      id = R.id.llBtn;
      LinearLayoutCompat llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BLTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BLTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      CountDownTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitleStatus;
      AppCompatTextView tvTitleStatus = rootView.findViewById(id);
      if (tvTitleStatus == null) {
        break missingId;
      }

      id = R.id.waitGroup;
      Group waitGroup = rootView.findViewById(id);
      if (waitGroup == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws a
      // ClassCastException here, even after every lookup succeeded.
      return new ActivityWaitForBinding((ConstraintLayout) rootView, emptyView, binding_includeCardInfo,
          llBtn, tvCancel, tvConfirm, tvHint, tvTime, tvTitleStatus, waitGroup);
    }
    // Example: if tvHint is absent, id still holds R.id.tvHint, and the message is the fixed
    // prefix followed by that ID's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
