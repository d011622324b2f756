/*
 * Wraps the adapter_consultation layout in a binding whose nine public fields point at its child
 * views. Callers get an instance from inflate, which creates the tree and forwards it to bind, or
 * from bind directly on an existing tree. bind resolves each child by id, in the order the fields
 * are declared, and stops at the first absent one. Every field is final and checked non-null
 * before construction, so holders can use them without null checks.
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

import com.noober.background.view.BLTextView;
import com.draneria.doctor.home.R;

public final class AdapterConsultationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemTvContent;

  @NonNull
  public final AppCompatTextView itemTvContentTitle;

  @NonNull
  public final AppCompatTextView itemTvSexAge;

  @NonNull
  public final AppCompatTextView itemTvStatus;

  @NonNull
  public final AppCompatTextView itemTvTime;

  /**
   * The only field here typed as BLTextView; the view in the layout must be that class or bind
   * throws ClassCastException.
   */
  @NonNull
  public final BLTextView itemTvType;

  @NonNull
  public final AppCompatTextView itemTvUnReadNum;

  @NonNull
  public final AppCompatTextView itemTvUserName;

  /**
   * Held as a plain View, so any widget type under this id is accepted.
   */
  @NonNull
  public final View itemViewBorder;

  /**
   * Reachable only through bind, after all nine lookups have succeeded.
   */
  private AdapterConsultationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemTvContent, @NonNull AppCompatTextView itemTvContentTitle,
      @NonNull AppCompatTextView itemTvSexAge, @NonNull AppCompatTextView itemTvStatus,
      @NonNull AppCompatTextView itemTvTime, @NonNull BLTextView itemTvType,
      @NonNull AppCompatTextView itemTvUnReadNum, @NonNull AppCompatTextView itemTvUserName,
      @NonNull View itemViewBorder) {
    this.rootView = rootView;
    this.itemTvContent = itemTvContent;
    this.itemTvContentTitle = itemTvContentTitle;
    this.itemTvSexAge = itemTvSexAge;
    this.itemTvStatus = itemTvStatus;
    this.itemTvTime = itemTvTime;
    this.itemTvType = itemTvType;
    this.itemTvUnReadNum = itemTvUnReadNum;
    this.itemTvUserName = itemTvUserName;
    this.itemViewBorder = itemViewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the layout root itself; the parent, when
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.adapter_consultation, parent, false);
    // Because attaching happens by hand afterwards, a true flag with a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterConsultationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.itemTvContent;
      AppCompatTextView itemTvContent = rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      id = R.id.itemTvContentTitle;
      AppCompatTextView itemTvContentTitle = rootView.findViewById(id);
      if (itemTvContentTitle == null) {
        break missingId;
      }

      id = R.id.itemTvSexAge;
      AppCompatTextView itemTvSexAge = rootView.findViewById(id);
      if (itemTvSexAge == null) {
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

      id = R.id.itemTvType;
      BLTextView itemTvType = rootView.findViewById(id);
      if (itemTvType == null) {
        break missingId;
      }

      id = R.id.itemTvUnReadNum;
      AppCompatTextView itemTvUnReadNum = rootView.findViewById(id);
      if (itemTvUnReadNum == null) {
        break missingId;
      }

      id = R.id.itemTvUserName;
      AppCompatTextView itemTvUserName = rootView.findViewById(id);
      if (itemTvUserName == null) {
        break missingId;
      }

      id = R.id.itemViewBorder;
      View itemViewBorder = rootView.findViewById(id);
      if (itemViewBorder == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; binding a view of
      // another class throws ClassCastException here even when every child was found.
      return new AdapterConsultationBinding((ConstraintLayout) rootView, itemTvContent,
          itemTvContentTitle, itemTvSexAge, itemTvStatus, itemTvTime, itemTvType, itemTvUnReadNum,
          itemTvUserName, itemViewBorder);
    }
    // Runs only after a break; e.g. if itemTvStatus is missing, the first three lookups pass, id
    // holds R.id.itemTvStatus, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
