/*
 * Binds the five text views of the adapter_income layout to final fields under a ConstraintLayout
 * root. Both inflate overloads build the tree and pass it to bind. bind checks each ID in order
 * and either returns an instance or throws, naming the first missing one. Because the constructor
 * is private, bind is the only way to build one.
 */
package com.draneria.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draneria.doctor.mine.R;

public final class AdapterIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemTvAmount;

  @NonNull
  public final AppCompatTextView itemTvMonth;

  @NonNull
  public final AppCompatTextView itemTvOrder;

  @NonNull
  public final AppCompatTextView itemTvSettle;

  @NonNull
  public final AppCompatTextView itemTvYear;

  /**
   * Stores views that bind has already found non-null; no check repeats here.
   */
  private AdapterIncomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemTvAmount, @NonNull AppCompatTextView itemTvMonth,
      @NonNull AppCompatTextView itemTvOrder, @NonNull AppCompatTextView itemTvSettle,
      @NonNull AppCompatTextView itemTvYear) {
    this.rootView = rootView;
    this.itemTvAmount = itemTvAmount;
    this.itemTvMonth = itemTvMonth;
    this.itemTvOrder = itemTvOrder;
    this.itemTvSettle = itemTvSettle;
    this.itemTvYear = itemTvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is this layout's own view, while a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.adapter_income, parent, false);
    if (attachToParent) {
      // Attaching happens only on request and then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIncomeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the null view. For example, if
      // itemTvSettle is missing, amount, month and order pass, and the message names itemTvSettle.
      id = R.id.itemTvAmount;
      AppCompatTextView itemTvAmount = rootView.findViewById(id);
      if (itemTvAmount == null) {
        break missingId;
      }

      id = R.id.itemTvMonth;
      AppCompatTextView itemTvMonth = rootView.findViewById(id);
      if (itemTvMonth == null) {
        break missingId;
      }

      id = R.id.itemTvOrder;
      AppCompatTextView itemTvOrder = rootView.findViewById(id);
      if (itemTvOrder == null) {
        break missingId;
      }

      id = R.id.itemTvSettle;
      AppCompatTextView itemTvSettle = rootView.findViewById(id);
      if (itemTvSettle == null) {
        break missingId;
      }

      id = R.id.itemTvYear;
      AppCompatTextView itemTvYear = rootView.findViewById(id);
      if (itemTvYear == null) {
        break missingId;
      }

      // Reached only when all five lookups return views; rootView must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new AdapterIncomeBinding((ConstraintLayout) rootView, itemTvAmount, itemTvMonth,
          itemTvOrder, itemTvSettle, itemTvYear);
    }
    // Resolves the numeric ID to its resource name, so the error reads as a layout entry rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
