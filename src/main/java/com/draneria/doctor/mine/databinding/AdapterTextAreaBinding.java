/*
 * Binds the adapter_text_area layout, whose ConstraintLayout root doubles as itemBg and holds an
 * AppCompatTextView title and a BLView. inflate creates the tree, and bind resolves the two
 * children by id to produce an instance whose final fields stay fixed for its lifetime.
 */
package com.draneria.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLView;
import com.draneria.doctor.mine.R;

public final class AdapterTextAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot, since bind assigns it from the root view rather
   * than from a lookup.
   */
  @NonNull
  public final ConstraintLayout itemBg;

  @NonNull
  public final AppCompatTextView itemTvTitle;

  @NonNull
  public final BLView itemViewTag;

  private AdapterTextAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemBg, @NonNull AppCompatTextView itemTvTitle,
      @NonNull BLView itemViewTag) {
    this.rootView = rootView;
    this.itemBg = itemBg;
    this.itemTvTitle = itemTvTitle;
    this.itemViewTag = itemViewTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTextAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTextAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_text_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTextAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of the wrong type fails this cast with ClassCastException before any child lookup
      // runs.
      ConstraintLayout itemBg = (ConstraintLayout) rootView;

      // Lookups run in a fixed order, title then tag, so if both are missing the exception names
      // itemTvTitle.
      id = R.id.itemTvTitle;
      AppCompatTextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.itemViewTag;
      BLView itemViewTag = rootView.findViewById(id);
      if (itemViewTag == null) {
        break missingId;
      }

      return new AdapterTextAreaBinding((ConstraintLayout) rootView, itemBg, itemTvTitle,
          itemViewTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
