/*
 * Gives typed access to the ten child views of R.layout.adapter_template: two action buttons, four
 * text views, a tag view, a divider, an arrow image and a nested RecyclerView. Both inflate
 * overloads end in bind, which is the only caller of the private constructor. Any instance
 * returned therefore holds every one of those views and the ConstraintLayout root; otherwise bind
 * has thrown.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.draneria.doctor.home.R;

public final class AdapterTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView itemBtnDelete;

  @NonNull
  public final BLTextView itemBtnEditDosage;

  @NonNull
  public final View itemDivide;

  @NonNull
  public final RecyclerView itemListInfo;

  @NonNull
  public final AppCompatImageView itemNext;

  @NonNull
  public final BLView itemTitleTag;

  @NonNull
  public final AppCompatTextView itemTvName;

  @NonNull
  public final AppCompatTextView itemTvNum;

  @NonNull
  public final AppCompatTextView itemTvSubTitle;

  @NonNull
  public final AppCompatTextView itemTvTitle;

  private AdapterTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView itemBtnDelete, @NonNull BLTextView itemBtnEditDosage,
      @NonNull View itemDivide, @NonNull RecyclerView itemListInfo,
      @NonNull AppCompatImageView itemNext, @NonNull BLView itemTitleTag,
      @NonNull AppCompatTextView itemTvName, @NonNull AppCompatTextView itemTvNum,
      @NonNull AppCompatTextView itemTvSubTitle, @NonNull AppCompatTextView itemTvTitle) {
    this.rootView = rootView;
    this.itemBtnDelete = itemBtnDelete;
    this.itemBtnEditDosage = itemBtnEditDosage;
    this.itemDivide = itemDivide;
    this.itemListInfo = itemListInfo;
    this.itemNext = itemNext;
    this.itemTitleTag = itemTitleTag;
    this.itemTvName = itemTvName;
    this.itemTvNum = itemTvNum;
    this.itemTvSubTitle = itemTvSubTitle;
    this.itemTvTitle = itemTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build LayoutParams for the root, so the layout_
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent only supplies LayoutParams,
    // and attaching is done separately so that bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.adapter_template, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup and breaks out on null, so id ends up naming the
    // first absent view in this order. For example, with itemBtnDelete found and itemBtnEditDosage
    // absent, the exception names itemBtnEditDosage and the later eight ids are never searched.
    missingId: {
      id = R.id.itemBtnDelete;
      BLTextView itemBtnDelete = rootView.findViewById(id);
      if (itemBtnDelete == null) {
        break missingId;
      }

      id = R.id.itemBtnEditDosage;
      BLTextView itemBtnEditDosage = rootView.findViewById(id);
      if (itemBtnEditDosage == null) {
        break missingId;
      }

      id = R.id.itemDivide;
      View itemDivide = rootView.findViewById(id);
      if (itemDivide == null) {
        break missingId;
      }

      id = R.id.itemListInfo;
      RecyclerView itemListInfo = rootView.findViewById(id);
      if (itemListInfo == null) {
        break missingId;
      }

      id = R.id.itemNext;
      AppCompatImageView itemNext = rootView.findViewById(id);
      if (itemNext == null) {
        break missingId;
      }

      id = R.id.itemTitleTag;
      BLView itemTitleTag = rootView.findViewById(id);
      if (itemTitleTag == null) {
        break missingId;
      }

      id = R.id.itemTvName;
      AppCompatTextView itemTvName = rootView.findViewById(id);
      if (itemTvName == null) {
        break missingId;
      }

      id = R.id.itemTvNum;
      AppCompatTextView itemTvNum = rootView.findViewById(id);
      if (itemTvNum == null) {
        break missingId;
      }

      id = R.id.itemTvSubTitle;
      AppCompatTextView itemTvSubTitle = rootView.findViewById(id);
      if (itemTvSubTitle == null) {
        break missingId;
      }

      id = R.id.itemTvTitle;
      AppCompatTextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException instead.
      return new AdapterTemplateBinding((ConstraintLayout) rootView, itemBtnDelete,
          itemBtnEditDosage, itemDivide, itemListInfo, itemNext, itemTitleTag, itemTvName,
          itemTvNum, itemTvSubTitle, itemTvTitle);
    }
    // getResourceName renders the failed id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
