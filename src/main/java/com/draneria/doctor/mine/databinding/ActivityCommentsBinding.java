/*
 * Binds the activity_comments layout to five view fields under a ConstraintLayout root: a
 * RecyclerView, a SmartRefreshLayout, two AppCompatTextViews and a BLView. The inflate overloads
 * produce the tree and delegate to bind. bind resolves the views by id one after another and
 * throws with the resource name of the first id that resolves to null, so a holder is never built
 * with a null field.
 */
package com.draneria.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.draneria.doctor.mine.R;

public final class ActivityCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rootRecycler;

  @NonNull
  public final SmartRefreshLayout rootRefresh;

  @NonNull
  public final AppCompatTextView tvPatientComment;

  @NonNull
  public final AppCompatTextView tvSatisfaction;

  @NonNull
  public final BLView viewTag;

  private ActivityCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rootRecycler, @NonNull SmartRefreshLayout rootRefresh,
      @NonNull AppCompatTextView tvPatientComment, @NonNull AppCompatTextView tvSatisfaction,
      @NonNull BLView viewTag) {
    this.rootView = rootView;
    this.rootRecycler = rootRecycler;
    this.rootRefresh = rootRefresh;
    this.tvPatientComment = tvPatientComment;
    this.tvSatisfaction = tvSatisfaction;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the returned root carries no container
   * layout params and is not attached anywhere.
   */
  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_comments, parent, false);
    // Only reached when the caller asks to attach; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported. If rootRefresh and viewTag were both missing, the
    // break after rootRefresh fires first and viewTag is never looked up.
    missingId: {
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

      id = R.id.tvPatientComment;
      AppCompatTextView tvPatientComment = rootView.findViewById(id);
      if (tvPatientComment == null) {
        break missingId;
      }

      id = R.id.tvSatisfaction;
      AppCompatTextView tvSatisfaction = rootView.findViewById(id);
      if (tvSatisfaction == null) {
        break missingId;
      }

      id = R.id.viewTag;
      BLView viewTag = rootView.findViewById(id);
      if (viewTag == null) {
        break missingId;
      }

      return new ActivityCommentsBinding((ConstraintLayout) rootView, rootRecycler, rootRefresh,
          tvPatientComment, tvSatisfaction, viewTag);
    }
    // id still holds the failed lookup's id; getResources().getResourceName turns it into the
    // package:type/entry string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
