/*
 * Exposes the global_title_layout header as typed fields: a ConstraintLayout root with back and
 * right-side image buttons, a right-side text view and a title text view. Each inflate overload
 * creates the tree and calls bind, which looks up the four children in order and throws with the
 * first missing resource name. bind can also be called directly on a root that was inflated
 * elsewhere.
 */
package com.draneria.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draneria.base.R;

public final class GlobalTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ibBarBack;

  /**
   * This is bound alongside tvBarRight, and both right-side views must exist in the layout for
   * bind to succeed.
   */
  @NonNull
  public final AppCompatImageButton ibBarRight;

  @NonNull
  public final AppCompatTextView tvBarRight;

  @NonNull
  public final AppCompatTextView tvBarTitle;

  private GlobalTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ibBarBack, @NonNull AppCompatImageButton ibBarRight,
      @NonNull AppCompatTextView tvBarRight, @NonNull AppCompatTextView tvBarTitle) {
    this.rootView = rootView;
    this.ibBarBack = ibBarBack;
    this.ibBarRight = ibBarRight;
    this.tvBarRight = tvBarRight;
    this.tvBarTitle = tvBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.global_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalTitleLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before each findViewById, so the failure message after a break names the exact
    // view that was absent.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are missing: ibBarBack first,
      // tvBarTitle last.
      id = R.id.ibBarBack;
      AppCompatImageButton ibBarBack = rootView.findViewById(id);
      if (ibBarBack == null) {
        break missingId;
      }

      id = R.id.ibBarRight;
      AppCompatImageButton ibBarRight = rootView.findViewById(id);
      if (ibBarRight == null) {
        break missingId;
      }

      id = R.id.tvBarRight;
      AppCompatTextView tvBarRight = rootView.findViewById(id);
      if (tvBarRight == null) {
        break missingId;
      }

      id = R.id.tvBarTitle;
      AppCompatTextView tvBarTitle = rootView.findViewById(id);
      if (tvBarTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views, so no public field can be null.
      return new GlobalTitleLayoutBinding((ConstraintLayout) rootView, ibBarBack, ibBarRight,
          tvBarRight, tvBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
