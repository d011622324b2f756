/*
 * Inflates the include_describe layout and exposes three children of its ConstraintLayout root:
 * two AppCompatTextViews and a BLView. inflate builds the tree and calls bind. bind finds
 * tvDescribe, tvDescribeTag and tvDescribeTitle in that order, then either returns a holder with
 * all of them or throws naming the first id that was absent.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLView;
import com.draneria.doctor.home.R;

public final class IncludeDescribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDescribe;

  /**
   * Declared as BLView, so the lookup accepts that class or a subclass for this id.
   */
  @NonNull
  public final BLView tvDescribeTag;

  @NonNull
  public final AppCompatTextView tvDescribeTitle;

  private IncludeDescribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDescribe, @NonNull BLView tvDescribeTag,
      @NonNull AppCompatTextView tvDescribeTitle) {
    this.rootView = rootView;
    this.tvDescribe = tvDescribe;
    this.tvDescribeTag = tvDescribeTag;
    this.tvDescribeTitle = tvDescribeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_describe, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent then gains the root as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDescribeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tvDescribe;
      AppCompatTextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvDescribeTag;
      // Checked second: if tvDescribe is present but this view is not, the exception names
      // tvDescribeTag.
      BLView tvDescribeTag = rootView.findViewById(id);
      if (tvDescribeTag == null) {
        break missingId;
      }

      id = R.id.tvDescribeTitle;
      AppCompatTextView tvDescribeTitle = rootView.findViewById(id);
      if (tvDescribeTitle == null) {
        break missingId;
      }

      return new IncludeDescribeBinding((ConstraintLayout) rootView, tvDescribe, tvDescribeTag,
          tvDescribeTitle);
    }
    // The resource name comes from the root's Resources, so the message shows the readable id
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
