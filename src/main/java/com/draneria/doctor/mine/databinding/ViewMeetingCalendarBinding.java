/*
 * Binds the view_meeting_calendar layout, a LinearLayoutCompat root holding one RecyclerView, so
 * callers reach listDate without looking it up. Inflating hands the root to bind. bind returns an
 * instance only when listDate exists under that root and otherwise throws with the missing ID's
 * resource name.
 */
package com.draneria.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.draneria.doctor.mine.R;

public final class ViewMeetingCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listDate;

  private ViewMeetingCalendarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listDate) {
    this.rootView = rootView;
    this.listDate = listDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMeetingCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMeetingCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root rather than the parent; the
    // parent only lends layout params, and addView attaches the root when asked.
    View root = inflater.inflate(R.layout.view_meeting_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMeetingCalendarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.listDate;
      RecyclerView listDate = rootView.findViewById(id);
      if (listDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat, even though listDate
      // was found.
      return new ViewMeetingCalendarBinding((LinearLayoutCompat) rootView, listDate);
    }
    // id still holds R.id.listDate here, the only lookup, and getResourceName shows its entry name
    // instead of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
