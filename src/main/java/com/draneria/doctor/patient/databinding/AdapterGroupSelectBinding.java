/*
 * Binds the adapter_group_select row layout to final fields: a FrameLayout, a checkbox, two text
 * views and a View named viewDivide, all under a ConstraintLayout root. inflate creates the row
 * detached, adds it to parent only when attachToParent is true, and hands the root to bind. bind
 * resolves the five ids in a fixed order and constructs the binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.draneria.doctor.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draneria.doctor.patient.R;

public final class AdapterGroupSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and is non-null once bind returns, because a failed lookup throws
   * before the constructor runs.
   */
  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final AppCompatCheckBox itemCb;

  @NonNull
  public final AppCompatTextView itemTvContent;

  @NonNull
  public final AppCompatTextView itemTvTitle;

  @NonNull
  public final View viewDivide;

  /**
   * Private; bind is the only caller, and it calls only after all five lookups have succeeded.
   */
  private AdapterGroupSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flView, @NonNull AppCompatCheckBox itemCb,
      @NonNull AppCompatTextView itemTvContent, @NonNull AppCompatTextView itemTvTitle,
      @NonNull View viewDivide) {
    this.rootView = rootView;
    this.flView = flView;
    this.itemCb = itemCb;
    this.itemTvContent = itemTvContent;
    this.itemTvTitle = itemTvTitle;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row's own root, which bind needs.
    View root = inflater.inflate(R.layout.adapter_group_select, parent, false);
    // attachToParent true with a null parent fails here, because addView is called on parent
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // flView is checked first, so if it is missing the exception names flView even when the later
    // ids are also absent.
    missingId: {
      id = R.id.flView;
      FrameLayout flView = rootView.findViewById(id);
      if (flView == null) {
        break missingId;
      }

      id = R.id.itemCb;
      AppCompatCheckBox itemCb = rootView.findViewById(id);
      if (itemCb == null) {
        break missingId;
      }

      id = R.id.itemTvContent;
      AppCompatTextView itemTvContent = rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      id = R.id.itemTvTitle;
      AppCompatTextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.viewDivide;
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is the ConstraintLayout at the top of this
      // layout.
      return new AdapterGroupSelectBinding((ConstraintLayout) rootView, flView, itemCb,
          itemTvContent, itemTvTitle, viewDivide);
    }
    // Reached only through a break. id is converted to its resource name so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
