/*
 * Typed access to the views of the activity_picture layout. Both inflate overloads inflate the
 * layout without attaching, add it to the parent when asked, and hand the root to bind. bind looks
 * up each required id and throws a NullPointerException naming the first one it cannot find. The
 * constructor is private, so inflate and bind are the only ways to get an instance.
 */
package com.draneria.common_ui.databinding;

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

import com.draneria.common_ui.R;

/**
 * Holds the views of activity_picture: back button, pager and page counter. Every one of them must
 * exist in the layout.
 */
public final class ActivityPictureBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ivbBack;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final ViewPager2 vpImg;

  /**
   * Only bind calls this, after every view has been found.
   */
  private ActivityPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ivbBack, @NonNull AppCompatTextView tvNum,
      @NonNull ViewPager2 vpImg) {
    this.rootView = rootView;
    this.ivbBack = ivbBack;
    this.tvNum = tvNum;
    this.vpImg = vpImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The shortcut form, with no parent and no attaching.
   */
  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, because with true inflate would return the parent instead of
    // the layout root. The root is added by hand below, and a non-null parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.activity_picture, parent, false);
    // attachToParent true with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order ivbBack, tvNum, vpImg. After a break, id identifies the first one not
    // found.
    missingId: {
      id = R.id.ivbBack;
      // findViewById also matches the root itself, not only its descendants.
      AppCompatImageButton ivbBack = rootView.findViewById(id);
      if (ivbBack == null) {
        break missingId;
      }

      id = R.id.tvNum;
      AppCompatTextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.vpImg;
      ViewPager2 vpImg = rootView.findViewById(id);
      if (vpImg == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout.
      return new ActivityPictureBinding((ConstraintLayout) rootView, ivbBack, tvNum, vpImg);
    }
    // getResourceName gives the full name, of the form package:id/tvNum, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
