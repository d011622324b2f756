/*
 * Binds the six views of the adapter_income_detail layout to final fields under a ConstraintLayout
 * root, five of them AppCompatTextView and one a BLTextView. Both inflate overloads create the
 * tree and send it to bind. bind looks up the IDs one by one and either builds an instance through
 * the private constructor or throws, naming the first ID with no match.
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

import com.noober.background.view.BLTextView;
import com.draneria.doctor.mine.R;

public final class AdapterIncomeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemTvName;

  @NonNull
  public final AppCompatTextView itemTvPrice;

  @NonNull
  public final AppCompatTextView itemTvSexAge;

  @NonNull
  public final AppCompatTextView itemTvStatue;

  @NonNull
  public final AppCompatTextView itemTvTime;

  /**
   * The only field not typed AppCompatTextView; bind assigns the lookup to BLTextView, so a view
   * of another type at this ID throws ClassCastException there.
   */
  @NonNull
  public final BLTextView itemTvType;

  /**
   * Takes views bind has already checked for null and keeps them in final fields.
   */
  private AdapterIncomeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemTvName, @NonNull AppCompatTextView itemTvPrice,
      @NonNull AppCompatTextView itemTvSexAge, @NonNull AppCompatTextView itemTvStatue,
      @NonNull AppCompatTextView itemTvTime, @NonNull BLTextView itemTvType) {
    this.rootView = rootView;
    this.itemTvName = itemTvName;
    this.itemTvPrice = itemTvPrice;
    this.itemTvSexAge = itemTvSexAge;
    this.itemTvStatue = itemTvStatue;
    this.itemTvTime = itemTvTime;
    this.itemTvType = itemTvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the returned view is the layout's root, not the parent; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.adapter_income_detail, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIncomeDetailBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // id is assigned before each search so that a break leaves it on the null one. For example,
      // if itemTvStatue is absent, name, price and sexAge pass, and the message names
      // itemTvStatue.
      id = R.id.itemTvName;
      AppCompatTextView itemTvName = rootView.findViewById(id);
      if (itemTvName == null) {
        break missingId;
      }

      id = R.id.itemTvPrice;
      AppCompatTextView itemTvPrice = rootView.findViewById(id);
      if (itemTvPrice == null) {
        break missingId;
      }

      id = R.id.itemTvSexAge;
      AppCompatTextView itemTvSexAge = rootView.findViewById(id);
      if (itemTvSexAge == null) {
        break missingId;
      }

      id = R.id.itemTvStatue;
      AppCompatTextView itemTvStatue = rootView.findViewById(id);
      if (itemTvStatue == null) {
        break missingId;
      }

      id = R.id.itemTvTime;
      AppCompatTextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      id = R.id.itemTvType;
      BLTextView itemTvType = rootView.findViewById(id);
      if (itemTvType == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires rootView to be a
      // ConstraintLayout.
      return new AdapterIncomeDetailBinding((ConstraintLayout) rootView, itemTvName, itemTvPrice,
          itemTvSexAge, itemTvStatue, itemTvTime, itemTvType);
    }
    // getResourceName gives the readable package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
