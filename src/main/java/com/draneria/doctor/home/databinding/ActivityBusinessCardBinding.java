/*
 * Binds the activity_business_card layout, a ConstraintLayout root with seventeen child views, to
 * public non-null fields. The inflate overloads create the root and pass it to bind. bind looks up
 * each child by id in declaration order, casts it to its declared class, and constructs the
 * binding only after every lookup succeeds. A missing id aborts through a labeled break, and the
 * error names that id, so no instance ever holds a null field.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLButton;
import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLRadioGroup;
import com.draneria.doctor.home.R;

public final class ActivityBusinessCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLButton btnSave;

  @NonNull
  public final BLButton btnShare;

  /**
   * clUser is itself a ConstraintLayout found inside the root. findViewById searches the whole
   * subtree of rootView, so views such as ivUser are found whether or not they sit inside clUser.
   */
  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ShapeableImageView ivQrCode;

  @NonNull
  public final AppCompatImageView ivQrCodeBg;

  @NonNull
  public final ShapeableImageView ivUser;

  @NonNull
  public final AppCompatImageButton ivbBack;

  /**
   * rbDoctor and rbPatient are bound as fields separate from topRg. bind checks only that each one
   * exists, not that they are children of topRg.
   */
  @NonNull
  public final BLRadioButton rbDoctor;

  @NonNull
  public final BLRadioButton rbPatient;

  @NonNull
  public final BLRadioGroup topRg;

  @NonNull
  public final AppCompatTextView tvQrCodeInfo;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserHospital;

  @NonNull
  public final AppCompatTextView tvUserJobName;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * viewPadding is a plain View, so bind accepts any view class under that id with no cast.
   */
  @NonNull
  public final View viewPadding;

  /**
   * The constructor stores the seventeen references in the order bind passes them. Adding a view
   * therefore means changing the fields, this signature and the call in bind together.
   */
  private ActivityBusinessCardBinding(@NonNull ConstraintLayout rootView, @NonNull BLButton btnSave,
      @NonNull BLButton btnShare, @NonNull ConstraintLayout clUser,
      @NonNull ShapeableImageView ivQrCode, @NonNull AppCompatImageView ivQrCodeBg,
      @NonNull ShapeableImageView ivUser, @NonNull AppCompatImageButton ivbBack,
      @NonNull BLRadioButton rbDoctor, @NonNull BLRadioButton rbPatient,
      @NonNull BLRadioGroup topRg, @NonNull AppCompatTextView tvQrCodeInfo,
      @NonNull AppCompatTextView tvRight, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUserHospital, @NonNull AppCompatTextView tvUserJobName,
      @NonNull AppCompatTextView tvUserName, @NonNull View viewPadding) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.clUser = clUser;
    this.ivQrCode = ivQrCode;
    this.ivQrCodeBg = ivQrCodeBg;
    this.ivUser = ivUser;
    this.ivbBack = ivbBack;
    this.rbDoctor = rbDoctor;
    this.rbPatient = rbPatient;
    this.topRg = topRg;
    this.tvQrCodeInfo = tvQrCodeInfo;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvUserHospital = tvUserHospital;
    this.tvUserJobName = tvUserJobName;
    this.tvUserName = tvUserName;
    this.viewPadding = viewPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the ConstraintLayout root that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_business_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessCardBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor call to the error code, with id
    // still set to that lookup's id. Lookups run from btnSave down to viewPadding, so when several
    // views are missing only the first is reported.
    missingId: {
      id = R.id.btnSave;
      BLButton btnSave = (BLButton) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      BLButton btnShare = (BLButton) rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.clUser;
      ConstraintLayout clUser = (ConstraintLayout) rootView.findViewById(id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      // If the layout puts a different view class under ivQrCode, this ShapeableImageView cast
      // fails with a ClassCastException rather than the missing-id error. The same holds for each
      // typed cast in this method.
      ShapeableImageView ivQrCode = (ShapeableImageView) rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivQrCodeBg;
      AppCompatImageView ivQrCodeBg = (AppCompatImageView) rootView.findViewById(id);
      if (ivQrCodeBg == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ShapeableImageView ivUser = (ShapeableImageView) rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ivbBack;
      AppCompatImageButton ivbBack = (AppCompatImageButton) rootView.findViewById(id);
      if (ivbBack == null) {
        break missingId;
      }

      id = R.id.rbDoctor;
      BLRadioButton rbDoctor = (BLRadioButton) rootView.findViewById(id);
      if (rbDoctor == null) {
        break missingId;
      }

      id = R.id.rbPatient;
      BLRadioButton rbPatient = (BLRadioButton) rootView.findViewById(id);
      if (rbPatient == null) {
        break missingId;
      }

      id = R.id.topRg;
      BLRadioGroup topRg = (BLRadioGroup) rootView.findViewById(id);
      if (topRg == null) {
        break missingId;
      }

      id = R.id.tvQrCodeInfo;
      AppCompatTextView tvQrCodeInfo = (AppCompatTextView) rootView.findViewById(id);
      if (tvQrCodeInfo == null) {
        break missingId;
      }

      id = R.id.tvRight;
      AppCompatTextView tvRight = (AppCompatTextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserHospital;
      AppCompatTextView tvUserHospital = (AppCompatTextView) rootView.findViewById(id);
      if (tvUserHospital == null) {
        break missingId;
      }

      id = R.id.tvUserJobName;
      AppCompatTextView tvUserJobName = (AppCompatTextView) rootView.findViewById(id);
      if (tvUserJobName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = (AppCompatTextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewPadding;
      View viewPadding = rootView.findViewById(id);
      if (viewPadding == null) {
        break missingId;
      }

      // This line is reached only when all seventeen lookups returned non-null. Casting the root
      // to ConstraintLayout throws a ClassCastException for any other root class.
      return new ActivityBusinessCardBinding((ConstraintLayout) rootView, btnSave, btnShare, clUser,
          ivQrCode, ivQrCodeBg, ivUser, ivbBack, rbDoctor, rbPatient, topRg, tvQrCodeInfo, tvRight,
          tvTitle, tvUserHospital, tvUserJobName, tvUserName, viewPadding);
    }
    // getResourceName gives the full package:type/entry name. For example, if tvUserHospital is
    // absent, the message ends in id/tvUserHospital.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
