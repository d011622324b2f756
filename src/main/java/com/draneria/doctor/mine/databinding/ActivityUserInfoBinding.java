/*
 * Holds typed references to the views of the activity_user_info layout, so callers need not look
 * each one up by id. Both inflate overloads build the view tree and pass it to bind, which finds
 * every required view under the root and hands them all to the private constructor. bind can also
 * be called directly on a tree inflated elsewhere. If any lookup comes back empty, bind throws
 * before an instance exists, so a built binding never holds a null field. The root must be a
 * ConstraintLayout, because bind casts it to that type.
 */
package com.draneria.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.draneria.doctor.mine.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnNext;

  /**
   * All nine edit fields are AppCompatEditText here and so accept typed input; the editor layout
   * binds three of the same ids as AppCompatTextView instead.
   */
  @NonNull
  public final AppCompatEditText editBrief;

  @NonNull
  public final AppCompatEditText editDepartment;

  @NonNull
  public final AppCompatEditText editEducation;

  @NonNull
  public final AppCompatEditText editField;

  @NonNull
  public final AppCompatEditText editHospital;

  @NonNull
  public final AppCompatEditText editName;

  @NonNull
  public final AppCompatEditText editNation;

  @NonNull
  public final AppCompatEditText editPosition;

  @NonNull
  public final AppCompatEditText editSex;

  /**
   * Each ll field is looked up only by its own id under the root; bind checks that it exists, not
   * where it sits in the tree.
   */
  @NonNull
  public final LinearLayoutCompat llBrief;

  @NonNull
  public final LinearLayoutCompat llDepartment;

  @NonNull
  public final LinearLayoutCompat llEducation;

  @NonNull
  public final LinearLayoutCompat llField;

  @NonNull
  public final LinearLayoutCompat llHospital;

  @NonNull
  public final LinearLayoutCompat llName;

  @NonNull
  public final LinearLayoutCompat llNation;

  @NonNull
  public final LinearLayoutCompat llPosition;

  @NonNull
  public final LinearLayoutCompat llSex;

  @NonNull
  public final LinearLayoutCompat llUserInfo;

  @NonNull
  public final View viewDivide;

  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btnNext,
      @NonNull AppCompatEditText editBrief, @NonNull AppCompatEditText editDepartment,
      @NonNull AppCompatEditText editEducation, @NonNull AppCompatEditText editField,
      @NonNull AppCompatEditText editHospital, @NonNull AppCompatEditText editName,
      @NonNull AppCompatEditText editNation, @NonNull AppCompatEditText editPosition,
      @NonNull AppCompatEditText editSex, @NonNull LinearLayoutCompat llBrief,
      @NonNull LinearLayoutCompat llDepartment, @NonNull LinearLayoutCompat llEducation,
      @NonNull LinearLayoutCompat llField, @NonNull LinearLayoutCompat llHospital,
      @NonNull LinearLayoutCompat llName, @NonNull LinearLayoutCompat llNation,
      @NonNull LinearLayoutCompat llPosition, @NonNull LinearLayoutCompat llSex,
      @NonNull LinearLayoutCompat llUserInfo, @NonNull View viewDivide) {
    // Only bind calls this, after every lookup has succeeded, so no argument is null; the
    // constructor just stores the references.
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editBrief = editBrief;
    this.editDepartment = editDepartment;
    this.editEducation = editEducation;
    this.editField = editField;
    this.editHospital = editHospital;
    this.editName = editName;
    this.editNation = editNation;
    this.editPosition = editPosition;
    this.editSex = editSex;
    this.llBrief = llBrief;
    this.llDepartment = llDepartment;
    this.llEducation = llEducation;
    this.llField = llField;
    this.llHospital = llHospital;
    this.llName = llName;
    this.llNation = llNation;
    this.llPosition = llPosition;
    this.llSex = llSex;
    this.llUserInfo = llUserInfo;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, which for either inflate overload is the root of the freshly
    // inflated layout.
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // caller must attach getRoot() itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, so it returns the
    // layout root rather than the parent; the parent is still used for the root's layout params.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent is dereferenced with no check, so passing null here
      // raises NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first absent view. For example, if
      // editHospital is missing, the five lookups before it succeed, id still holds
      // R.id.editHospital at the break, and the message names that resource. A view of the wrong
      // class at an id throws ClassCastException from its cast instead.
      id = R.id.btnNext;
      BLTextView btnNext = (BLTextView) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.editBrief;
      AppCompatEditText editBrief = (AppCompatEditText) rootView.findViewById(id);
      if (editBrief == null) {
        break missingId;
      }

      id = R.id.editDepartment;
      AppCompatEditText editDepartment = (AppCompatEditText) rootView.findViewById(id);
      if (editDepartment == null) {
        break missingId;
      }

      id = R.id.editEducation;
      AppCompatEditText editEducation = (AppCompatEditText) rootView.findViewById(id);
      if (editEducation == null) {
        break missingId;
      }

      id = R.id.editField;
      AppCompatEditText editField = (AppCompatEditText) rootView.findViewById(id);
      if (editField == null) {
        break missingId;
      }

      id = R.id.editHospital;
      AppCompatEditText editHospital = (AppCompatEditText) rootView.findViewById(id);
      if (editHospital == null) {
        break missingId;
      }

      id = R.id.editName;
      AppCompatEditText editName = (AppCompatEditText) rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editNation;
      AppCompatEditText editNation = (AppCompatEditText) rootView.findViewById(id);
      if (editNation == null) {
        break missingId;
      }

      id = R.id.editPosition;
      AppCompatEditText editPosition = (AppCompatEditText) rootView.findViewById(id);
      if (editPosition == null) {
        break missingId;
      }

      id = R.id.editSex;
      AppCompatEditText editSex = (AppCompatEditText) rootView.findViewById(id);
      if (editSex == null) {
        break missingId;
      }

      id = R.id.llBrief;
      LinearLayoutCompat llBrief = (LinearLayoutCompat) rootView.findViewById(id);
      if (llBrief == null) {
        break missingId;
      }

      id = R.id.llDepartment;
      LinearLayoutCompat llDepartment = (LinearLayoutCompat) rootView.findViewById(id);
      if (llDepartment == null) {
        break missingId;
      }

      id = R.id.llEducation;
      LinearLayoutCompat llEducation = (LinearLayoutCompat) rootView.findViewById(id);
      if (llEducation == null) {
        break missingId;
      }

      id = R.id.llField;
      LinearLayoutCompat llField = (LinearLayoutCompat) rootView.findViewById(id);
      if (llField == null) {
        break missingId;
      }

      id = R.id.llHospital;
      LinearLayoutCompat llHospital = (LinearLayoutCompat) rootView.findViewById(id);
      if (llHospital == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayoutCompat llName = (LinearLayoutCompat) rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llNation;
      LinearLayoutCompat llNation = (LinearLayoutCompat) rootView.findViewById(id);
      if (llNation == null) {
        break missingId;
      }

      id = R.id.llPosition;
      LinearLayoutCompat llPosition = (LinearLayoutCompat) rootView.findViewById(id);
      if (llPosition == null) {
        break missingId;
      }

      id = R.id.llSex;
      LinearLayoutCompat llSex = (LinearLayoutCompat) rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayoutCompat llUserInfo = (LinearLayoutCompat) rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.viewDivide;
      // No cast here, because the field type is View.
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, btnNext, editBrief,
          editDepartment, editEducation, editField, editHospital, editName, editNation,
          editPosition, editSex, llBrief, llDepartment, llEducation, llField, llHospital, llName,
          llNation, llPosition, llSex, llUserInfo, viewDivide);
    }
    // Runs only on the failure path and turns the int id into its package:type/entry resource
    // name, so the message reads as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and nothing here catches it, so a layout without a required view
    // fails at bind time rather than later, at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
