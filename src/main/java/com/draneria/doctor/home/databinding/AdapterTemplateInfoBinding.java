/*
 * Wraps R.layout.adapter_template_info, whose ConstraintLayout root holds a single text view,
 * itemTvContent. The inflate overloads inflate the layout, optionally add it to a parent, and pass
 * it to bind. bind either builds the binding or throws NullPointerException naming the missing id.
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

public final class AdapterTemplateInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemTvContent;

  private AdapterTemplateInfoBinding(@NonNull ConstraintLayout rootView,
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
  public static AdapterTemplateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTemplateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. When attachToParent is true the root is added to parent by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_template_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTemplateInfoBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, breaking out always leaves id set to itemTvContent, the only id this
    // path can report.
    missingId: {
      id = R.id.itemTvContent;
      AppCompatTextView itemTvContent = rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      return new AdapterTemplateInfoBinding((ConstraintLayout) rootView, itemTvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
