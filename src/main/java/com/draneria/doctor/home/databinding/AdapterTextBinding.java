/*
 * Holds the ConstraintLayout root of R.layout.adapter_text and its single content text view.
 * Callers get an instance from either inflate overload or from bind on an existing view. bind
 * checks that itemTvContent exists below the root and throws NullPointerException with the id's
 * resource name if it does not.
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

public final class AdapterTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemTvContent;

  private AdapterTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemTvContent) {
    this.rootView = rootView;
    this.itemTvContent = itemTvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the root without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemTvContent;
      AppCompatTextView itemTvContent = rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, so changing the layout's
      // root type breaks bind.
      return new AdapterTextBinding((ConstraintLayout) rootView, itemTvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
