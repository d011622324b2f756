/*
 * Binds a layout of seven views under a ConstraintLayout root. Besides two LinearLayoutCompat
 * containers, it holds a RecyclerView inside a SmartRefreshLayout, two BLTextView entries and an
 * AppCompatTextView. Both inflate overloads produce the tree and pass the root to bind. bind looks
 * up each ID in a fixed order and constructs the object only when every lookup succeeds. The first
 * absent view ends binding with an exception naming its ID.
 */
package com.draneria.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.draneria.doctor.mine.R;

/**
 * 排班记录
 */
public final class ActivitySchedulingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayoutCompat despite its name; the lookup's result is cast to that type, so the
   * layout's flBg view must be one.
   */
  @NonNull
  public final LinearLayoutCompat flBg;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final RecyclerView rootRecycler;

  @NonNull
  public final SmartRefreshLayout rootRefresh;

  @NonNull
  public final BLTextView tvLast;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Receives the views in the same order bind finds them; each is stored once in a final field.
   */
  private ActivitySchedulingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat flBg, @NonNull LinearLayoutCompat llTitle,
      @NonNull RecyclerView rootRecycler, @NonNull SmartRefreshLayout rootRefresh,
      @NonNull BLTextView tvLast, @NonNull BLTextView tvNext, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.llTitle = llTitle;
    this.rootRecycler = rootRecycler;
    this.rootRefresh = rootRefresh;
    this.tvLast = tvLast;
    this.tvNext = tvNext;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchedulingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedulingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachToParent controls the addView below, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.activity_scheduling_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedulingHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one exit: the first null breaks out with id set to its ID, e.g.
    // R.id.tvLast when flBg, llTitle, rootRecycler and rootRefresh resolve but tvLast does not.
    missingId: {
      id = R.id.flBg;
      LinearLayoutCompat flBg = rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayoutCompat llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rootRecycler;
      RecyclerView rootRecycler = rootView.findViewById(id);
      if (rootRecycler == null) {
        break missingId;
      }

      id = R.id.rootRefresh;
      SmartRefreshLayout rootRefresh = rootView.findViewById(id);
      if (rootRefresh == null) {
        break missingId;
      }

      id = R.id.tvLast;
      BLTextView tvLast = rootView.findViewById(id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tvNext;
      BLTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTime;
      // Like every lookup here, the found view is cast to the declared type, so a view of another
      // class under this ID throws ClassCastException.
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // All seven views are non-null here; the root must also be a ConstraintLayout for the cast
      // to succeed.
      return new ActivitySchedulingHistoryBinding((ConstraintLayout) rootView, flBg, llTitle,
          rootRecycler, rootRefresh, tvLast, tvNext, tvTime);
    }
    // Builds the exception message from the resource name of the last ID tried, which is the
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
