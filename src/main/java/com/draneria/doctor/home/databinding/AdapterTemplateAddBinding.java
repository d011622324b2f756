/*
 * Gives typed access to the adapter_template_add layout: a ConstraintLayout root with two
 * BLTextViews and two AppCompatTextViews. inflate creates the tree, attaches it only on request,
 * and delegates to bind. bind resolves itemBtnDelete, itemBtnEditDosage, itemTvContent and
 * itemTvTitle in that order. It then returns a holder with final references. Any absent child ends
 * the process with a NullPointerException naming it.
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

import com.noober.background.view.BLTextView;
import com.draneria.doctor.home.R;

public final class AdapterTemplateAddBinding implements ViewBinding {
  /**
   * Root passed to bind. It is kept so getRoot can return it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as BLTextView, as is itemBtnEditDosage, so both must remain that class in the layout.
   */
  @NonNull
  public final BLTextView itemBtnDelete;

  @NonNull
  public final BLTextView itemBtnEditDosage;

  @NonNull
  public final AppCompatTextView itemTvContent;

  @NonNull
  public final AppCompatTextView itemTvTitle;

  /**
   * Private, so instances exist only after bind has confirmed all four children.
   */
  private AdapterTemplateAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView itemBtnDelete, @NonNull BLTextView itemBtnEditDosage,
      @NonNull AppCompatTextView itemTvContent, @NonNull AppCompatTextView itemTvTitle) {
    this.rootView = rootView;
    this.itemBtnDelete = itemBtnDelete;
    this.itemBtnEditDosage = itemBtnEditDosage;
    this.itemTvContent = itemTvContent;
    this.itemTvTitle = itemTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTemplateAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTemplateAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled separately from inflation. Requesting it with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.adapter_template_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTemplateAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check jumps past the constructor call to the error path, so no holder is ever
    // returned with a null field.
    missingId: {
      id = R.id.itemBtnDelete;
      BLTextView itemBtnDelete = rootView.findViewById(id);
      if (itemBtnDelete == null) {
        break missingId;
      }

      id = R.id.itemBtnEditDosage;
      BLTextView itemBtnEditDosage = rootView.findViewById(id);
      if (itemBtnEditDosage == null) {
        break missingId;
      }

      id = R.id.itemTvContent;
      AppCompatTextView itemTvContent = rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      id = R.id.itemTvTitle;
      AppCompatTextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      // Reached only after four successful lookups. The root must be a ConstraintLayout for the
      // cast to succeed.
      return new AdapterTemplateAddBinding((ConstraintLayout) rootView, itemBtnDelete,
          itemBtnEditDosage, itemTvContent, itemTvTitle);
    }
    // Example: if itemTvContent is missing, both buttons were found, the third check breaks, and
    // the message names itemTvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
