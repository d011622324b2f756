/*
 * Binds the four views of the adapter_message layout, three AppCompatTextView and one BLTextView,
 * to final fields under a ConstraintLayout root. Both inflate overloads create the tree and hand
 * it to bind. bind looks up each ID in order and returns an instance or throws
 * NullPointerException, naming the first ID it could not find.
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

import com.noober.background.view.BLTextView;
import com.draneria.doctor.mine.R;

public final class AdapterMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemTvContent;

  /**
   * Typed BLTextView; the assignment in bind throws ClassCastException if the view at this ID is
   * of another type.
   */
  @NonNull
  public final BLTextView itemTvStatue;

  @NonNull
  public final AppCompatTextView itemTvTime;

  @NonNull
  public final AppCompatTextView itemTvTitle;

  /**
   * Private, so every instance comes from bind with all four views already checked.
   */
  private AdapterMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemTvContent, @NonNull BLTextView itemTvStatue,
      @NonNull AppCompatTextView itemTvTime, @NonNull AppCompatTextView itemTvTitle) {
    this.rootView = rootView;
    this.itemTvContent = itemTvContent;
    this.itemTvStatue = itemTvStatue;
    this.itemTvTime = itemTvTime;
    this.itemTvTitle = itemTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is this layout's own view; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.adapter_message, parent, false);
    if (attachToParent) {
      // Attaching on request needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // id changes before each search, so a break leaves it on the missing view. For example, a
      // layout lacking itemTvTime fails on the third lookup, and the message names itemTvTime.
      id = R.id.itemTvContent;
      AppCompatTextView itemTvContent = rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      id = R.id.itemTvStatue;
      BLTextView itemTvStatue = rootView.findViewById(id);
      if (itemTvStatue == null) {
        break missingId;
      }

      id = R.id.itemTvTime;
      AppCompatTextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      id = R.id.itemTvTitle;
      AppCompatTextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; rootView must be a ConstraintLayout, or the
      // cast throws.
      return new AdapterMessageBinding((ConstraintLayout) rootView, itemTvContent, itemTvStatue,
          itemTvTime, itemTvTitle);
    }
    // Converts the ID to its resource name, so the error names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
