/*
 * Binds the adapter_quick_menu layout, whose root is an EasySwipeMenuLayout rather than a
 * ConstraintLayout, to typed fields. Both inflate overloads build the tree and pass it to bind.
 * bind looks up five child IDs in order, then reuses rootView for the root field. It either
 * returns an instance or throws, naming the first missing ID.
 */
package com.draneria.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.draneria.doctor.mine.R;

public final class AdapterQuickMenuBinding implements ViewBinding {
  /**
   * getRoot returns this field; rootSw holds the same object, so the two can be used
   * interchangeably.
   */
  @NonNull
  private final EasySwipeMenuLayout rootView;

  /**
   * A ConstraintLayout found by ID inside the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatTextView itemTvContent;

  @NonNull
  public final AppCompatTextView itemTvDelete;

  @NonNull
  public final AppCompatTextView itemTvEdit;

  @NonNull
  public final LinearLayoutCompat llRight;

  /**
   * Not looked up by ID: bind fills it with the cast rootView, so it can never be the missing view
   * in the error message.
   */
  @NonNull
  public final EasySwipeMenuLayout rootSw;

  private AdapterQuickMenuBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatTextView itemTvContent,
      @NonNull AppCompatTextView itemTvDelete, @NonNull AppCompatTextView itemTvEdit,
      @NonNull LinearLayoutCompat llRight, @NonNull EasySwipeMenuLayout rootSw) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.itemTvContent = itemTvContent;
    this.itemTvDelete = itemTvDelete;
    this.itemTvEdit = itemTvEdit;
    this.llRight = llRight;
    this.rootSw = rootSw;
  }

  /**
   * Returns the EasySwipeMenuLayout type, so callers get the swipe layout without a cast.
   */
  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuickMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuickMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the returned view is the swipe layout itself; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.adapter_quick_menu, parent, false);
    if (attachToParent) {
      // Attaching on request requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuickMenuBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // id is set before each of the five lookups, so a break names the null one. For example, if
      // llRight alone is missing, four lookups pass and the message names llRight.
      id = R.id.clContent;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.itemTvContent;
      AppCompatTextView itemTvContent = rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      id = R.id.itemTvDelete;
      AppCompatTextView itemTvDelete = rootView.findViewById(id);
      if (itemTvDelete == null) {
        break missingId;
      }

      id = R.id.itemTvEdit;
      AppCompatTextView itemTvEdit = rootView.findViewById(id);
      if (itemTvEdit == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayoutCompat llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      // The root view itself is the swipe layout.
      EasySwipeMenuLayout rootSw = (EasySwipeMenuLayout) rootView;

      // The cast repeats the one above, so rootView and rootSw are the same object.
      return new AdapterQuickMenuBinding((EasySwipeMenuLayout) rootView, clContent, itemTvContent,
          itemTvDelete, itemTvEdit, llRight, rootSw);
    }
    // Converts the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
