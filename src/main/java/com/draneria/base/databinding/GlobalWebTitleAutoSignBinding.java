/*
 * Binds the global_web_title_auto_sign header, a ConstraintLayout root with back and close image
 * buttons and a title text view, to final typed fields. The inflate overloads build the tree and
 * give its root to bind. bind checks webBack, webClose and webTitle in that order and stops at the
 * first absent one.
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

public final class GlobalWebTitleAutoSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton webBack;

  @NonNull
  public final AppCompatImageButton webClose;

  @NonNull
  public final AppCompatTextView webTitle;

  private GlobalWebTitleAutoSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton webBack, @NonNull AppCompatImageButton webClose,
      @NonNull AppCompatTextView webTitle) {
    this.rootView = rootView;
    this.webBack = webBack;
    this.webClose = webClose;
    this.webTitle = webTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalWebTitleAutoSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalWebTitleAutoSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the header's root for binding, and the optional parent
    // only provides layout parameters. A true attachToParent then adds the root to the parent,
    // which must be non-null.
    View root = inflater.inflate(R.layout.global_web_title_auto_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalWebTitleAutoSignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webBack;
      AppCompatImageButton webBack = rootView.findViewById(id);
      if (webBack == null) {
        break missingId;
      }

      id = R.id.webClose;
      AppCompatImageButton webClose = rootView.findViewById(id);
      if (webClose == null) {
        break missingId;
      }

      id = R.id.webTitle;
      AppCompatTextView webTitle = rootView.findViewById(id);
      if (webTitle == null) {
        break missingId;
      }

      // Only the root needs a cast, because each child already has its declared type from the
      // generic findViewById.
      return new GlobalWebTitleAutoSignBinding((ConstraintLayout) rootView, webBack, webClose,
          webTitle);
    }
    // For example, if webClose is missing, id was last set to R.id.webClose, so its resource name
    // ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
