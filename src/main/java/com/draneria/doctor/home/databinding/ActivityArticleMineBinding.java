/*
 * Inflates the activity_article_mine layout, or wraps a view built from it, and holds its
 * ConstraintLayout root with a SlidingTabLayout and a ViewPager2 found inside it. Both inflate
 * overloads go through bind, which fails on the first of the two ids it cannot find.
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

public final class ActivityArticleMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout tlTitle;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityArticleMineBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityArticleMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching is done next and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_article_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleMineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // tlTitle is checked first, so a layout missing both children reports tlTitle.
    missingId: {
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

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityArticleMineBinding((ConstraintLayout) rootView, tlTitle, vpContent);
    }
    // The message carries the full resource name, ending in "id/vpContent" when only vpContent is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
