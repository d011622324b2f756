/*
 * Binds R.layout.dialog_audit: a title, a close image button, an editable content field, and
 * cancel and commit buttons under a ConstraintLayout root. bind looks up the five ids in a fixed
 * order and hands the views to the private constructor only when all are present. Code holding a
 * DialogAuditBinding can therefore use any field without a null check.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.draneria.doctor.home.R;

public final class DialogAuditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnCancel;

  @NonNull
  public final BLTextView btnCommit;

  @NonNull
  public final BLEditText editContent;

  @NonNull
  public final AppCompatImageButton ivbClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private DialogAuditBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btnCancel,
      @NonNull BLTextView btnCommit, @NonNull BLEditText editContent,
      @NonNull AppCompatImageButton ivbClose, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.editContent = editContent;
    this.ivbClose = ivbClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only shapes the root's LayoutParams. Attachment happens in the
    // next step, so the root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.dialog_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuditBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btnCancel, btnCommit, editContent, ivbClose, tvTitle. A break leaves id at
    // the first one not found, for example tvTitle when the other four exist.
    missingId: {
      id = R.id.btnCancel;
      BLTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCommit;
      BLTextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.editContent;
      BLEditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.ivbClose;
      AppCompatImageButton ivbClose = rootView.findViewById(id);
      if (ivbClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAuditBinding((ConstraintLayout) rootView, btnCancel, btnCommit, editContent,
          ivbClose, tvTitle);
    }
    // This point is reached only through a break, so id here is always a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
