/*
 * Wraps the activity_node_change layout with typed references to its edit field and save text
 * view. Inflating the layout and binding an existing view both go through bind, which resolves the
 * two ids in order. It builds the binding only when both are found, so neither public field of a
 * returned instance is null.
 */
package com.draneria.doctor.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.draneria.doctor.patient.R;

/**
 * View binding for the activity_node_change layout.
 */
public final class ActivityNodeChangeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BLEditText editContent;

  public final BLTextView tvSave;

  private ActivityNodeChangeBinding(
      ConstraintLayout rootView,
      BLEditText editContent,
      BLTextView tvSave) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.tvSave = tvSave;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityNodeChangeBinding inflate(
      LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  public static ActivityNodeChangeBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    // Kept unattached so the returned view is the layout root passed to bind; adding it to the
    // parent, if asked, happens next.
    View root = inflater.inflate(R.layout.activity_node_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNodeChangeBinding bind(
      View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.editContent;
      BLEditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.tvSave;
      BLTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException even
      // with both children present.
      return new ActivityNodeChangeBinding((ConstraintLayout) rootView, editContent, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
