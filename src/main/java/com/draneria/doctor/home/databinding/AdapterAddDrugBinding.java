/*
 * Binds the adapter_add_drug layout and gives typed access to its button, cover image, amount,
 * content, tag and title views and a background view. A binding comes from inflating the layout
 * through the inflate overloads or from calling bind on an existing root. bind checks the seven
 * child IDs in the order the fields are declared and stops at the first one that resolves to null,
 * throwing with that ID's resource name. Otherwise the private constructor stores every reference
 * once.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLTextView;
import com.draneria.doctor.home.R;

public final class AdapterAddDrugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView itemBtn;

  @NonNull
  public final ShapeableImageView itemIvCover;

  @NonNull
  public final AppCompatTextView itemTvAmount;

  @NonNull
  public final AppCompatTextView itemTvContent;

  @NonNull
  public final BLTextView itemTvTag;

  @NonNull
  public final AppCompatTextView itemTvTitle;

  /**
   * Typed as a plain View, so only base View operations are available on it without a cast.
   */
  @NonNull
  public final View itemViewBg;

  private AdapterAddDrugBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView itemBtn,
      @NonNull ShapeableImageView itemIvCover, @NonNull AppCompatTextView itemTvAmount,
      @NonNull AppCompatTextView itemTvContent, @NonNull BLTextView itemTvTag,
      @NonNull AppCompatTextView itemTvTitle, @NonNull View itemViewBg) {
    this.rootView = rootView;
    this.itemBtn = itemBtn;
    this.itemIvCover = itemIvCover;
    this.itemTvAmount = itemTvAmount;
    this.itemTvContent = itemTvContent;
    this.itemTvTag = itemTvTag;
    this.itemTvTitle = itemTvTitle;
    this.itemViewBg = itemViewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters during inflation; the actual attach is done by
    // addView below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_add_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddDrugBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if itemIvCover and itemTvTag were both absent, the break at itemIvCover fires
    // first and only that ID appears in the exception message.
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

      id = R.id.itemTvAmount;
      AppCompatTextView itemTvAmount = rootView.findViewById(id);
      if (itemTvAmount == null) {
        break missingId;
      }

      id = R.id.itemTvContent;
      AppCompatTextView itemTvContent = rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      id = R.id.itemTvTag;
      BLTextView itemTvTag = rootView.findViewById(id);
      if (itemTvTag == null) {
        break missingId;
      }

      id = R.id.itemTvTitle;
      AppCompatTextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.itemViewBg;
      View itemViewBg = rootView.findViewById(id);
      if (itemViewBg == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The only remaining failure is the cast, which
      // throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new AdapterAddDrugBinding((ConstraintLayout) rootView, itemBtn, itemIvCover,
          itemTvAmount, itemTvContent, itemTvTag, itemTvTitle, itemViewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
