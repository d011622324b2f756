/*
 * Binds the adapter_article_draft layout to typed references for a cover image, delete and edit
 * image buttons, time and title text views, and a divider view. inflate creates the view tree and
 * passes its root to bind. bind resolves each of the six children by ID and builds the instance
 * only when all of them are present; otherwise it throws with the first missing ID's resource
 * name.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draneria.doctor.home.R;

public final class AdapterArticleDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemIvCover;

  @NonNull
  public final AppCompatImageButton itemIvbDelete;

  @NonNull
  public final AppCompatImageButton itemIvbEdit;

  @NonNull
  public final AppCompatTextView itemTvTime;

  @NonNull
  public final AppCompatTextView itemTvTitle;

  /**
   * A plain View with no typed widget behaviour; bind only checks that it exists.
   */
  @NonNull
  public final View viewDivide;

  private AdapterArticleDraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemIvCover, @NonNull AppCompatImageButton itemIvbDelete,
      @NonNull AppCompatImageButton itemIvbEdit, @NonNull AppCompatTextView itemTvTime,
      @NonNull AppCompatTextView itemTvTitle, @NonNull View viewDivide) {
    this.rootView = rootView;
    this.itemIvCover = itemIvCover;
    this.itemIvbDelete = itemIvbDelete;
    this.itemIvbEdit = itemIvbEdit;
    this.itemTvTime = itemTvTime;
    this.itemTvTitle = itemTvTitle;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterArticleDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArticleDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false so parent contributes only layout parameters.
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_article_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterArticleDraftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it identifies exactly the view whose
    // findViewById returned null.
    missingId: {
      id = R.id.itemIvCover;
      AppCompatImageView itemIvCover = rootView.findViewById(id);
      if (itemIvCover == null) {
        break missingId;
      }

      id = R.id.itemIvbDelete;
      AppCompatImageButton itemIvbDelete = rootView.findViewById(id);
      if (itemIvbDelete == null) {
        break missingId;
      }

      id = R.id.itemIvbEdit;
      AppCompatImageButton itemIvbEdit = rootView.findViewById(id);
      if (itemIvbEdit == null) {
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

      id = R.id.viewDivide;
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all six children are found; a root of
      // another type throws a ClassCastException here.
      return new AdapterArticleDraftBinding((ConstraintLayout) rootView, itemIvCover, itemIvbDelete,
          itemIvbEdit, itemTvTime, itemTvTitle, viewDivide);
    }
    // Example: if itemIvbEdit is missing, the earlier lookups succeed, id keeps R.id.itemIvbEdit,
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
