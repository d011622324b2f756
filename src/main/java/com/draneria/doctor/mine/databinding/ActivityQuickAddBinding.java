/*
 * Wraps the quick-add layout, a ConstraintLayout holding a BLEditText, a SlidingTabLayout and a
 * ViewPager2, in one object with a field per view. The inflate overloads create the hierarchy and
 * hand its root to bind. bind resolves all three IDs, in order, before anything is constructed. A
 * layout change that drops or renames one of these IDs makes bind throw with that view's resource
 * name.
 */
package com.draneria.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.noober.background.view.BLEditText;
import com.draneria.doctor.mine.R;

public final class ActivityQuickAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLEditText editSearch;

  @NonNull
  public final SlidingTabLayout tlTitle;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityQuickAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLEditText editSearch, @NonNull SlidingTabLayout tlTitle,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.tlTitle = tlTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root, which
    // bind needs; a true flag would return the parent instead.
    View root = inflater.inflate(R.layout.activity_quick_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickAddBinding bind(@NonNull View rootView) {
    int id;
    // The id variable lives outside the block so that, after a break, it still names the lookup
    // that returned null.
    missingId: {
      id = R.id.editSearch;
      BLEditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.tlTitle;
      SlidingTabLayout tlTitle = rootView.findViewById(id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // Only reached once all three views are non-null; throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityQuickAddBinding((ConstraintLayout) rootView, editSearch, tlTitle,
          vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
