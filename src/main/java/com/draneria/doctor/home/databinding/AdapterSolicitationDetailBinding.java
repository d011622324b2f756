/*
 * Wraps the adapter_solicitation_detail layout in a holder that exposes its four text views and
 * its divider as final fields. inflate creates the tree, optionally adds it to a parent, and
 * always ends in bind. bind looks the five children up in a fixed order beneath the given root.
 * The first one that findViewById cannot find aborts construction with a NullPointerException
 * naming that id. Callers can also use bind alone on a view tree that was already inflated from
 * this layout.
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

import com.draneria.doctor.home.R;

public final class AdapterSolicitationDetailBinding implements ViewBinding {
  /**
   * getRoot hands back this view. Callers add it to a container or give it to a row holder.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemTvAge;

  @NonNull
  public final AppCompatTextView itemTvMobile;

  @NonNull
  public final AppCompatTextView itemTvName;

  @NonNull
  public final AppCompatTextView itemTvSex;

  @NonNull
  public final View viewDivide;

  /**
   * Reachable only through bind. It stores the views exactly as found and does no checking of its
   * own.
   */
  private AdapterSolicitationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemTvAge, @NonNull AppCompatTextView itemTvMobile,
      @NonNull AppCompatTextView itemTvName, @NonNull AppCompatTextView itemTvSex,
      @NonNull View viewDivide) {
    this.rootView = rootView;
    this.itemTvAge = itemTvAge;
    this.itemTvMobile = itemTvMobile;
    this.itemTvName = itemTvName;
    this.itemTvSex = itemTvSex;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSolicitationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSolicitationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. When attachToParent is true, the explicit addView does
    // it instead, and a null parent then throws.
    View root = inflater.inflate(R.layout.adapter_solicitation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSolicitationDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each labelled-block exit skips the constructor call and falls through to the error path, so
    // a partial holder is never built.
    missingId: {
      id = R.id.itemTvAge;
      AppCompatTextView itemTvAge = rootView.findViewById(id);
      if (itemTvAge == null) {
        break missingId;
      }

      id = R.id.itemTvMobile;
      AppCompatTextView itemTvMobile = rootView.findViewById(id);
      if (itemTvMobile == null) {
        break missingId;
      }

      id = R.id.itemTvName;
      AppCompatTextView itemTvName = rootView.findViewById(id);
      if (itemTvName == null) {
        break missingId;
      }

      id = R.id.itemTvSex;
      AppCompatTextView itemTvSex = rootView.findViewById(id);
      if (itemTvSex == null) {
        break missingId;
      }

      id = R.id.viewDivide;
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      // This is reached only when all five lookups returned non-null. The cast requires the
      // layout's root to be a ConstraintLayout.
      return new AdapterSolicitationDetailBinding((ConstraintLayout) rootView, itemTvAge,
          itemTvMobile, itemTvName, itemTvSex, viewDivide);
    }
    // getResourceName turns the id recorded just before the failed lookup into its full resource
    // name. If itemTvSex were missing, the message would name itemTvSex, not any later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
