/*
 * Wraps the adapter_meeting_calendar layout, whose root is a LinearLayoutCompat holding two
 * AppCompatTextView children, so callers reach those children through typed fields. Both inflate
 * overloads end in bind, which looks up each child once and throws if one is absent.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.draneria.doctor.home.R;

public final class AdapterMeetingCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView itemTvContent;

  @NonNull
  public final AppCompatTextView itemTvSign;

  private AdapterMeetingCalendarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView itemTvContent, @NonNull AppCompatTextView itemTvSign) {
    this.rootView = rootView;
    this.itemTvContent = itemTvContent;
    this.itemTvSign = itemTvSign;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMeetingCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the layout_
    // attributes on the root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMeetingCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout parameters, and
    // adding the view afterwards keeps root as the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.adapter_meeting_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMeetingCalendarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared error path. Because id holds the last
    // ID tried, finding itemTvContent but not itemTvSign leaves id at R.id.itemTvSign, and the
    // message names that view.
    missingId: {
      id = R.id.itemTvContent;
      AppCompatTextView itemTvContent = rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      id = R.id.itemTvSign;
      AppCompatTextView itemTvSign = rootView.findViewById(id);
      if (itemTvSign == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast requires the root to be a
      // LinearLayoutCompat and throws ClassCastException otherwise.
      return new AdapterMeetingCalendarBinding((LinearLayoutCompat) rootView, itemTvContent,
          itemTvSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
