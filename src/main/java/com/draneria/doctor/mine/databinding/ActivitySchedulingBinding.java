/*
 * Binds the scheduling layout: a SchedulingCalendarView, a FrameLayout and two BLTextView entries
 * under a ConstraintLayout root. inflate produces the view tree from the layout and hands its root
 * to bind. bind looks up the four IDs in order and builds the binding only when all are present.
 * The fields stay fixed to that one tree for the object's lifetime.
 */
package com.draneria.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.draneria.doctor.mine.R;
import com.draneria.doctor.mine.view.widget.SchedulingCalendarView;

public final class ActivitySchedulingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SchedulingCalendarView calendarView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final BLTextView tvTime;

  /**
   * Private: instances come only from bind, after every argument has been checked for null.
   */
  private ActivitySchedulingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SchedulingCalendarView calendarView, @NonNull FrameLayout flBg,
      @NonNull BLTextView tvNext, @NonNull BLTextView tvTime) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.flBg = flBg;
    this.tvNext = tvNext;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachToParent decides whether the root is added, and
    // true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_scheduling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedulingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so if calendarView and flBg are found but tvNext is
    // not, the exception reports tvNext, and tvTime is not searched.
    missingId: {
      id = R.id.calendarView;
      SchedulingCalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.flBg;
      FrameLayout flBg = rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.tvNext;
      BLTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTime;
      BLTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the top element to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new ActivitySchedulingBinding((ConstraintLayout) rootView, calendarView, flBg, tvNext,
          tvTime);
    }
    // getResourceName turns the numeric ID into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
