/*
 * Inflates the activity_article_draft layout, or wraps a view built from it, and holds its root
 * ConstraintLayout with a RecyclerView and a SmartRefreshLayout found inside it. Both inflate
 * overloads end in bind, which throws if either child id is absent.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.draneria.doctor.home.R;

public final class ActivityArticleDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rootRecycler;

  @NonNull
  public final SmartRefreshLayout rootRefresh;

  private ActivityArticleDraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rootRecycler, @NonNull SmartRefreshLayout rootRefresh) {
    this.rootView = rootView;
    this.rootRecycler = rootRecycler;
    this.rootRefresh = rootRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. Attaching happens on the next lines and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_article_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDraftBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // There are two lookups. If both views are missing, only rootRecycler is reported because it
    // is checked first.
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

      // The cast assumes a ConstraintLayout root and fails with ClassCastException otherwise.
      return new ActivityArticleDraftBinding((ConstraintLayout) rootView, rootRecycler,
          rootRefresh);
    }
    // The error is an unchecked NullPointerException carrying the full resource name, not a
    // checked exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
