/*
 * Binds the activity_audit_page layout, a ConstraintLayout root holding a SlidingTabLayout and a
 * ViewPager2, to two typed non-null fields. inflate creates the layout and passes its root to
 * bind. bind looks up tlTitle and then vpContent, and builds the binding only when both exist;
 * otherwise it throws, naming the first missing id.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.draneria.doctor.home.R;

public final class ActivityAuditPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout tlTitle;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityAuditPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout tlTitle, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.tlTitle = tlTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the return value is the layout root that bind
    // casts to ConstraintLayout. Attaching, when requested, goes through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_audit_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditPageBinding bind(@NonNull View rootView) {
    int id;
    // If tlTitle is found but vpContent is not, id still holds R.id.vpContent at the break, so the
    // error names vpContent rather than tlTitle.
    missingId: {
      id = R.id.tlTitle;
      SlidingTabLayout tlTitle = (SlidingTabLayout) rootView.findViewById(id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = (ViewPager2) rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityAuditPageBinding((ConstraintLayout) rootView, tlTitle, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
