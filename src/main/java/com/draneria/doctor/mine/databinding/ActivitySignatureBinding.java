/*
 * Connects the activity_signature layout to code through typed references to its ConstraintLayout
 * root, a SignatureView and two AppCompatTextView instances. Callers get an instance from either
 * inflate overload or from bind on an existing view; the inflate paths inflate first and then
 * delegate to bind. bind verifies all three ids before constructing, so every field of a returned
 * instance refers to a view present under the root.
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

import com.draneria.doctor.mine.R;
import com.draneria.doctor.mine.view.widget.SignatureView;

public final class ActivitySignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the module's own SignatureView. The view with this id in the layout must be that
   * class or a subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final SignatureView signaturePath;

  @NonNull
  public final AppCompatTextView tvClean;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivitySignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull SignatureView signaturePath, @NonNull AppCompatTextView tvClean,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.signaturePath = signaturePath;
    this.tvClean = tvClean;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards keeps the returned View as the
    // layout root itself rather than the parent, which bind needs for its lookups and cast.
    View root = inflater.inflate(R.layout.activity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order signaturePath, tvClean, tvTitle; the first missing one stops the
      // checks, and later ones are not examined.
      id = R.id.signaturePath;
      SignatureView signaturePath = rootView.findViewById(id);
      if (signaturePath == null) {
        break missingId;
      }

      id = R.id.tvClean;
      AppCompatTextView tvClean = rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySignatureBinding((ConstraintLayout) rootView, signaturePath, tvClean,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
