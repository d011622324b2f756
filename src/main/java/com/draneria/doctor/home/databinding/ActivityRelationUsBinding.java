/*
 * Wraps the FrameLayout root of the activity_relation_us layout, which exposes no child views by
 * id. inflate builds the layout and passes it to bind, which only checks for null and casts.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draneria.doctor.home.R;

public final class ActivityRelationUsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityRelationUsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelationUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelationUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent afterward, and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_relation_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelationUsBinding bind(@NonNull View rootView) {
    // With no child views to look up, this explicit check is what rejects a null root, throwing
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityRelationUsBinding((FrameLayout) rootView);
  }
}
