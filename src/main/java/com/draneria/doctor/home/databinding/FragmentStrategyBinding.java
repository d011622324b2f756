/*
 * Inflates the fragment_strategy layout and pairs its ConstraintLayout root with two children, a
 * RecyclerViewAtViewPager2 and a SmartRefreshLayout. inflate builds the view tree and passes it to
 * bind, which resolves rootRecycler and then rootRefresh by id. On success it returns a holder
 * with all three references. On failure it throws a NullPointerException carrying the resource
 * name of the first missing id.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.draneria.base.widget.RecyclerViewAtViewPager2;
import com.draneria.doctor.home.R;

public final class FragmentStrategyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 rootRecycler;

  @NonNull
  public final SmartRefreshLayout rootRefresh;

  private FragmentStrategyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewAtViewPager2 rootRecycler, @NonNull SmartRefreshLayout rootRefresh) {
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
  public static FragmentStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true, so the parent supplies only
    // layout params until addView runs.
    View root = inflater.inflate(R.layout.fragment_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrategyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rootRecycler;
      // Assigning to a RecyclerViewAtViewPager2 means that a view with this id but of another type
      // fails here with a ClassCastException.
      RecyclerViewAtViewPager2 rootRecycler = rootView.findViewById(id);
      if (rootRecycler == null) {
        break missingId;
      }

      id = R.id.rootRefresh;
      SmartRefreshLayout rootRefresh = rootView.findViewById(id);
      if (rootRefresh == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so the constructor never receives null.
      return new FragmentStrategyBinding((ConstraintLayout) rootView, rootRecycler, rootRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
