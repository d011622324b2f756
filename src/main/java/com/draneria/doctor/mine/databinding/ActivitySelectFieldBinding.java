/*
 * Wraps the activity_select_field layout, whose root is a NestedScrollView, and exposes four views
 * found within it: a BLEditText, a RecyclerView, an AppCompatTextView and a BLView. Both inflate
 * overloads pass their inflated root into bind, which can also be called directly on a view
 * inflated elsewhere. bind checks the views in a fixed order and stops at the first absent one. A
 * layout missing several of them therefore reports only the earliest in that order.
 */
package com.draneria.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLView;
import com.draneria.doctor.mine.R;

public final class ActivitySelectFieldBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BLEditText editContent;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final BLView viewBg;

  private ActivitySelectFieldBinding(@NonNull NestedScrollView rootView,
      @NonNull BLEditText editContent, @NonNull RecyclerView rvInfo, @NonNull AppCompatTextView tvNum,
      @NonNull BLView viewBg) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.rvInfo = rvInfo;
    this.tvNum = tvNum;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The result stands alone, and the caller must
    // place getRoot() into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_field, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true; a null parent here throws NullPointerException from
      // the addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectFieldBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the error path with id still set to the view that
    // failed. For example, if editContent was found but rvInfo was not, id is R.id.rvInfo.
    missingId: {
      id = R.id.editContent;
      BLEditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      RecyclerView rvInfo = rootView.findViewById(id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tvNum;
      AppCompatTextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.viewBg;
      BLView viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new ActivitySelectFieldBinding((NestedScrollView) rootView, editContent, rvInfo, tvNum,
          viewBg);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
