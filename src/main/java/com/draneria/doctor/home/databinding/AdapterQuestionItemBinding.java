/*
 * Binds the adapter_question_item layout, a ConstraintLayout root holding a single BLRadioButton,
 * into a typed field. inflate builds the tree and delegates to bind, which throws if the radio
 * button is absent.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLRadioButton;
import com.draneria.doctor.home.R;

public final class AdapterQuestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLRadioButton rbClick;

  private AdapterQuestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLRadioButton rbClick) {
    this.rootView = rootView;
    this.rbClick = rbClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached after inflation so that root is the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.adapter_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuestionItemBinding bind(@NonNull View rootView) {
    // One required child means a direct throw instead of the labeled block used when several
    // lookups share an error path.
    int id = R.id.rbClick;
    BLRadioButton rbClick = rootView.findViewById(id);
    if (rbClick == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout; any other root type fails this cast with
    // ClassCastException.
    return new AdapterQuestionItemBinding((ConstraintLayout) rootView, rbClick);
  }
}
