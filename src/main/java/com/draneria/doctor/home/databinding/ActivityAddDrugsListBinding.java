/*
 * Inflates the activity_add_drugs_list layout, or wraps a view built from it, and holds typed
 * references to its root ConstraintLayout plus a BLEditText, an AppCompatImageButton, a
 * SlidingTabLayout, an AppCompatTextView, a plain View and a ViewPager2. Each inflate overload
 * ends in bind, which returns a binding only after finding all six children by id and throws on
 * the first one it cannot find.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.noober.background.view.BLEditText;
import com.draneria.doctor.home.R;

public final class ActivityAddDrugsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLEditText editSearch;

  @NonNull
  public final AppCompatImageButton ivbBack;

  @NonNull
  public final SlidingTabLayout tlTitle;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final View viewPadding;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityAddDrugsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLEditText editSearch, @NonNull AppCompatImageButton ivbBack,
      @NonNull SlidingTabLayout tlTitle, @NonNull AppCompatTextView tvCancel,
      @NonNull View viewPadding, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivbBack = ivbBack;
    this.tlTitle = tlTitle;
    this.tvCancel = tvCancel;
    this.viewPadding = viewPadding;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDrugsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching. The returned root is
    // detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDrugsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_drugs_list, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, rather than in the inflater, so a true
      // attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDrugsListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // findViewById searches the root and all its descendants. If an id occurs twice, the first
    // match found is the one bound.
    missingId: {
      id = R.id.editSearch;
      BLEditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.ivbBack;
      AppCompatImageButton ivbBack = rootView.findViewById(id);
      if (ivbBack == null) {
        break missingId;
      }

      id = R.id.tlTitle;
      SlidingTabLayout tlTitle = rootView.findViewById(id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.viewPadding;
      View viewPadding = rootView.findViewById(id);
      if (viewPadding == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The fields are final, so this binding keeps pointing at these exact view instances for its
      // whole life.
      return new ActivityAddDrugsListBinding((ConstraintLayout) rootView, editSearch, ivbBack,
          tlTitle, tvCancel, viewPadding, vpContent);
    }
    // For example, a layout lacking only vpContent produces a message ending in "id/vpContent",
    // since all earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
