/*
 * Binds the splash layout: a ViewPager2, a CircleIndicator3 and a start text on a root
 * ConstraintLayout. inflate builds the tree and hands it to bind, which requires all three
 * children and throws on the first one missing.
 */
package com.draneria.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLTextView;
import com.draneria.doctor.R;

import me.relex.circleindicator.CircleIndicator3;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final ViewPager2 splashVp;

  @NonNull
  public final BLTextView startMain;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicator3 indicator, @NonNull ViewPager2 splashVp,
      @NonNull BLTextView startMain) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.splashVp = splashVp;
    this.startMain = startMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below on request and must then
    // be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it on the view that was not found.
    missingId: {
      id = R.id.indicator;
      CircleIndicator3 indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.splashVp;
      ViewPager2 splashVp = rootView.findViewById(id);
      if (splashVp == null) {
        break missingId;
      }

      id = R.id.startMain;
      BLTextView startMain = rootView.findViewById(id);
      if (startMain == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, indicator, splashVp, startMain);
    }
    // The resource name of the missing id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
