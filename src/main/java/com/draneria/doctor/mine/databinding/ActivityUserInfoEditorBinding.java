/*
 * Holds typed references to the views of the activity_user_info_editor layout, which has the same
 * ids as the plain info layout plus card-id, image, scroll and MustTextView entries. Both inflate
 * overloads inflate the layout without attaching and pass the root to bind. bind finds each
 * required view, stops with an exception at the first absent one, and otherwise passes all 29
 * views to the private constructor. The root must be a NestedScrollView, so getRoot returns that
 * type. A built instance never holds a null field.
 */
package com.draneria.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.draneria.doctor.mine.R;
import com.draneria.doctor.mine.view.widget.MustTextView;

public final class ActivityUserInfoEditorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BLTextView btnNext;

  @NonNull
  public final AppCompatEditText editBrief;

  @NonNull
  public final AppCompatEditText editCardId;

  @NonNull
  public final AppCompatEditText editDepartment;

  /**
   * Despite the edit prefix, this field is an AppCompatTextView, as are editNation and editSex;
   * EditText-only calls on these three fields will not compile.
   */
  @NonNull
  public final AppCompatTextView editEducation;

  @NonNull
  public final AppCompatEditText editField;

  @NonNull
  public final AppCompatEditText editHospital;

  @NonNull
  public final AppCompatEditText editName;

  @NonNull
  public final AppCompatTextView editNation;

  @NonNull
  public final AppCompatEditText editPosition;

  @NonNull
  public final AppCompatTextView editSex;

  /**
   * The three image fields are AppCompatImageView, and bind casts each one to that type; any other
   * view class at those ids makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivHandCard;

  @NonNull
  public final AppCompatImageView ivUserCardFront;

  @NonNull
  public final AppCompatImageView ivUserCardReverse;

  @NonNull
  public final LinearLayoutCompat llBrief;

  @NonNull
  public final LinearLayoutCompat llCardId;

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
  public final HorizontalScrollView slView;

  @NonNull
  public final MustTextView tvHandCardTitle;

  @NonNull
  public final MustTextView tvUserCard;

  @NonNull
  public final View viewDivide;

  private ActivityUserInfoEditorBinding(@NonNull NestedScrollView rootView,
      @NonNull BLTextView btnNext, @NonNull AppCompatEditText editBrief,
      @NonNull AppCompatEditText editCardId, @NonNull AppCompatEditText editDepartment,
      @NonNull AppCompatTextView editEducation, @NonNull AppCompatEditText editField,
      @NonNull AppCompatEditText editHospital, @NonNull AppCompatEditText editName,
      @NonNull AppCompatTextView editNation, @NonNull AppCompatEditText editPosition,
      @NonNull AppCompatTextView editSex, @NonNull AppCompatImageView ivHandCard,
      @NonNull AppCompatImageView ivUserCardFront, @NonNull AppCompatImageView ivUserCardReverse,
      @NonNull LinearLayoutCompat llBrief, @NonNull LinearLayoutCompat llCardId,
      @NonNull LinearLayoutCompat llDepartment, @NonNull LinearLayoutCompat llEducation,
      @NonNull LinearLayoutCompat llField, @NonNull LinearLayoutCompat llHospital,
      @NonNull LinearLayoutCompat llName, @NonNull LinearLayoutCompat llNation,
      @NonNull LinearLayoutCompat llPosition, @NonNull LinearLayoutCompat llSex,
      @NonNull LinearLayoutCompat llUserInfo, @NonNull HorizontalScrollView slView,
      @NonNull MustTextView tvHandCardTitle, @NonNull MustTextView tvUserCard,
      @NonNull View viewDivide) {
    // Only bind calls this, with all 29 views already confirmed non-null; the constructor stores
    // references and does nothing else.
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editBrief = editBrief;
    this.editCardId = editCardId;
    this.editDepartment = editDepartment;
    this.editEducation = editEducation;
    this.editField = editField;
    this.editHospital = editHospital;
    this.editName = editName;
    this.editNation = editNation;
    this.editPosition = editPosition;
    this.editSex = editSex;
    this.ivHandCard = ivHandCard;
    this.ivUserCardFront = ivUserCardFront;
    this.ivUserCardReverse = ivUserCardReverse;
    this.llBrief = llBrief;
    this.llCardId = llCardId;
    this.llDepartment = llDepartment;
    this.llEducation = llEducation;
    this.llField = llField;
    this.llHospital = llHospital;
    this.llName = llName;
    this.llNation = llNation;
    this.llPosition = llPosition;
    this.llSex = llSex;
    this.llUserInfo = llUserInfo;
    this.slView = slView;
    this.tvHandCardTitle = tvHandCardTitle;
    this.tvUserCard = tvUserCard;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and must be
    // attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which would then return the parent instead of the
    // layout root that bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_user_info_editor, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoEditorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // Lookups follow declaration order and report only the first absent view. For example, if
      // both ivHandCard and slView are missing, id holds R.id.ivHandCard when control breaks out,
      // and slView is never searched.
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

      id = R.id.editCardId;
      AppCompatEditText editCardId = (AppCompatEditText) rootView.findViewById(id);
      if (editCardId == null) {
        break missingId;
      }

      id = R.id.editDepartment;
      AppCompatEditText editDepartment = (AppCompatEditText) rootView.findViewById(id);
      if (editDepartment == null) {
        break missingId;
      }

      id = R.id.editEducation;
      // Cast to AppCompatTextView, matching the field; a view whose class is not AppCompatTextView
      // or a subclass of it throws ClassCastException here rather than the missing-view error.
      AppCompatTextView editEducation = (AppCompatTextView) rootView.findViewById(id);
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
      AppCompatTextView editNation = (AppCompatTextView) rootView.findViewById(id);
      if (editNation == null) {
        break missingId;
      }

      id = R.id.editPosition;
      AppCompatEditText editPosition = (AppCompatEditText) rootView.findViewById(id);
      if (editPosition == null) {
        break missingId;
      }

      id = R.id.editSex;
      AppCompatTextView editSex = (AppCompatTextView) rootView.findViewById(id);
      if (editSex == null) {
        break missingId;
      }

      id = R.id.ivHandCard;
      AppCompatImageView ivHandCard = (AppCompatImageView) rootView.findViewById(id);
      if (ivHandCard == null) {
        break missingId;
      }

      id = R.id.ivUserCardFront;
      AppCompatImageView ivUserCardFront = (AppCompatImageView) rootView.findViewById(id);
      if (ivUserCardFront == null) {
        break missingId;
      }

      id = R.id.ivUserCardReverse;
      AppCompatImageView ivUserCardReverse = (AppCompatImageView) rootView.findViewById(id);
      if (ivUserCardReverse == null) {
        break missingId;
      }

      id = R.id.llBrief;
      LinearLayoutCompat llBrief = (LinearLayoutCompat) rootView.findViewById(id);
      if (llBrief == null) {
        break missingId;
      }

      id = R.id.llCardId;
      LinearLayoutCompat llCardId = (LinearLayoutCompat) rootView.findViewById(id);
      if (llCardId == null) {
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

      id = R.id.slView;
      // The cast targets android.widget.HorizontalScrollView, so the layout must use that class or
      // a subclass of it at this id.
      HorizontalScrollView slView = (HorizontalScrollView) rootView.findViewById(id);
      if (slView == null) {
        break missingId;
      }

      id = R.id.tvHandCardTitle;
      MustTextView tvHandCardTitle = (MustTextView) rootView.findViewById(id);
      if (tvHandCardTitle == null) {
        break missingId;
      }

      id = R.id.tvUserCard;
      MustTextView tvUserCard = (MustTextView) rootView.findViewById(id);
      if (tvUserCard == null) {
        break missingId;
      }

      id = R.id.viewDivide;
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded; the root cast requires the layout root to be a
      // NestedScrollView.
      return new ActivityUserInfoEditorBinding((NestedScrollView) rootView, btnNext, editBrief,
          editCardId, editDepartment, editEducation, editField, editHospital, editName, editNation,
          editPosition, editSex, ivHandCard, ivUserCardFront, ivUserCardReverse, llBrief, llCardId,
          llDepartment, llEducation, llField, llHospital, llName, llNation, llPosition, llSex,
          llUserInfo, slView, tvHandCardTitle, tvUserCard, viewDivide);
    }
    // On the failure path only, the id left over from the break is turned into its
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked and not caught here, so a layout without a required view fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
