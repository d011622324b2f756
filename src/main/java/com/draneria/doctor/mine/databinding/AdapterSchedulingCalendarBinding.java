/*
 * Holds typed references to the adapter_scheduling_calendar layout, a LinearLayoutCompat root with
 * two AppCompatTextView children. Either inflate overload builds the tree and hands it to bind,
 * which finds each child by id and wraps the root and children in one instance.
 */
package com.draneria.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.draneria.doctor.mine.R;

public final class AdapterSchedulingCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat clBg;

  @NonNull
  public final AppCompatTextView itemTvContent;

  @NonNull
  public final AppCompatTextView itemTvTitle;

  private AdapterSchedulingCalendarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat clBg, @NonNull AppCompatTextView itemTvContent,
      @NonNull AppCompatTextView itemTvTitle) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.itemTvContent = itemTvContent;
    this.itemTvTitle = itemTvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSchedulingCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSchedulingCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root takes its layout params; attaching happens by hand
    // below so the returned view stays the root. An attachToParent of true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_scheduling_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSchedulingCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clBg is the root itself rather than a lookup, so it equals getRoot() and can never reach
      // the missing-id path. A root of another type fails this cast with ClassCastException before
      // any child is checked.
      LinearLayoutCompat clBg = (LinearLayoutCompat) rootView;

      id = R.id.itemTvContent;
      AppCompatTextView itemTvContent = rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      // Checked after itemTvContent, so when both views are missing the message names
      // itemTvContent.
      id = R.id.itemTvTitle;
      AppCompatTextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      return new AdapterSchedulingCalendarBinding((LinearLayoutCompat) rootView, clBg,
          itemTvContent, itemTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
