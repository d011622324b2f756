/*
 * Binds the adapter_popup_list layout, whose ConstraintLayout root holds one AppCompatTextView and
 * is also exposed as llItemTvContent. inflate creates the tree and hands it to bind, which checks
 * the single required child and throws if it is absent.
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

public final class AdapterPopupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemTvContent;

  @NonNull
  public final ConstraintLayout llItemTvContent;

  private AdapterPopupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemTvContent, @NonNull ConstraintLayout llItemTvContent) {
    this.rootView = rootView;
    this.itemTvContent = itemTvContent;
    this.llItemTvContent = llItemTvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPopupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes do not take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView below attaches the view so that
    // root remains the inflated layout.
    View root = inflater.inflate(R.layout.adapter_popup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPopupListBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block: a failed lookup throws at once with
    // that ID's resource name.
    int id = R.id.itemTvContent;
    AppCompatTextView itemTvContent = rootView.findViewById(id);
    if (itemTvContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root layout doubles as llItemTvContent
    ConstraintLayout llItemTvContent = (ConstraintLayout) rootView;

    // llItemTvContent needs no lookup and cannot fail; it and getRoot() return the same
    // ConstraintLayout, and the cast throws if the root is another type.
    return new AdapterPopupListBinding((ConstraintLayout) rootView, itemTvContent,
        llItemTvContent);
  }
}
