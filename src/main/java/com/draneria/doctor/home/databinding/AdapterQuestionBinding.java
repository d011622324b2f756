/*
 * Gives typed access to the adapter_question layout: a ConstraintLayout root with a title
 * AppCompatTextView, a RecyclerView for nested content and a BLView. bind is the single place that
 * resolves these children. Both inflate overloads feed into it, and an instance is only built once
 * all three lookups succeed.
 */
package com.draneria.doctor.home.databinding;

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
import com.draneria.doctor.home.R;

public final class AdapterQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemTvTitle;

  /**
   * bind only locates this RecyclerView; it sets no adapter or layout manager, so the caller must
   * supply both before it shows items.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final BLView viewAgeTag;

  private AdapterQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemTvTitle, @NonNull RecyclerView rvContent,
      @NonNull BLView viewAgeTag) {
    this.rootView = rootView;
    this.itemTvTitle = itemTvTitle;
    this.rvContent = rvContent;
    this.viewAgeTag = viewAgeTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout_ attributes unused until a container assigns
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps root as the layout itself, since an
    // attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.adapter_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuestionBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the shared error path with id still naming that view.
    // Missing rvContent is therefore reported before viewAgeTag is searched.
    missingId: {
      id = R.id.itemTvTitle;
      AppCompatTextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.viewAgeTag;
      BLView viewAgeTag = rootView.findViewById(id);
      if (viewAgeTag == null) {
        break missingId;
      }

      // All three children are non-null at this point. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new AdapterQuestionBinding((ConstraintLayout) rootView, itemTvTitle, rvContent,
          viewAgeTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
