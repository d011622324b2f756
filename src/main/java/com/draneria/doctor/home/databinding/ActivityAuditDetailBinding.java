/*
 * Binds the activity_audit_detail layout to eighteen typed, non-null view fields, so callers reach
 * its children without searching for them again. Both inflate overloads produce the layout root
 * and hand it to bind. bind finds every child by id in a fixed order and casts each one to its
 * declared class. The private constructor runs only after every lookup has succeeded, so no
 * instance ever holds a null field. If a child is missing, bind throws an exception that names the
 * id of the first child it could not find.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLView;
import com.draneria.doctor.home.R;

public final class ActivityAuditDetailBinding implements ViewBinding {
  /**
   * This field is held privately and exposed only through getRoot. It is typed NestedScrollView
   * because bind casts whatever root it is given to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flBottomView;

  @NonNull
  public final LinearLayout llBottomBt;

  @NonNull
  public final LinearLayout lltopBt;

  @NonNull
  public final RecyclerView rvRecipe;

  /**
   * This field is bound from R.id.tv_change_record. tvRecordChange below comes from a separate id,
   * R.id.tv_record_change, so the two fields refer to different views despite their similar names.
   */
  @NonNull
  public final TextView tvChangeRecord;

  @NonNull
  public final AppCompatTextView tvDiagnosis;

  @NonNull
  public final BLView tvDiagnosisTag;

  @NonNull
  public final AppCompatTextView tvDiagnosisTitle;

  @NonNull
  public final BLView tvDrugTag;

  @NonNull
  public final AppCompatTextView tvDrugTitle;

  @NonNull
  public final BLView tvInfoTag;

  @NonNull
  public final AppCompatTextView tvRecipeTitle;

  @NonNull
  public final TextView tvRecordChange;

  @NonNull
  public final AppCompatTextView tvUserInfo;

  @NonNull
  public final AppCompatTextView tvUserInfoTitle;

  /**
   * viewBg, viewBg2 and viewBg3 are kept as plain View, so bind accepts any view class under those
   * ids without a cast.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBg2;

  @NonNull
  public final View viewBg3;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * non-null. It only stores the references and performs no checks of its own.
   */
  private ActivityAuditDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flBottomView, @NonNull LinearLayout llBottomBt,
      @NonNull LinearLayout lltopBt, @NonNull RecyclerView rvRecipe,
      @NonNull TextView tvChangeRecord, @NonNull AppCompatTextView tvDiagnosis,
      @NonNull BLView tvDiagnosisTag, @NonNull AppCompatTextView tvDiagnosisTitle,
      @NonNull BLView tvDrugTag, @NonNull AppCompatTextView tvDrugTitle,
      @NonNull BLView tvInfoTag, @NonNull AppCompatTextView tvRecipeTitle,
      @NonNull TextView tvRecordChange, @NonNull AppCompatTextView tvUserInfo,
      @NonNull AppCompatTextView tvUserInfoTitle, @NonNull View viewBg, @NonNull View viewBg2,
      @NonNull View viewBg3) {
    this.rootView = rootView;
    this.flBottomView = flBottomView;
    this.llBottomBt = llBottomBt;
    this.lltopBt = lltopBt;
    this.rvRecipe = rvRecipe;
    this.tvChangeRecord = tvChangeRecord;
    this.tvDiagnosis = tvDiagnosis;
    this.tvDiagnosisTag = tvDiagnosisTag;
    this.tvDiagnosisTitle = tvDiagnosisTitle;
    this.tvDrugTag = tvDrugTag;
    this.tvDrugTitle = tvDrugTitle;
    this.tvInfoTag = tvInfoTag;
    this.tvRecipeTitle = tvRecipeTitle;
    this.tvRecordChange = tvRecordChange;
    this.tvUserInfo = tvUserInfo;
    this.tvUserInfoTitle = tvUserInfoTitle;
    this.viewBg = viewBg;
    this.viewBg2 = viewBg2;
    this.viewBg3 = viewBg3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and does not attach, so the caller must place the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated layout root rather than
    // the parent. A given parent still supplies layout params, and attaching is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_audit_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. When a lookup returns null, the break leaves
    // id holding exactly the missing id. Checks run in the order written and stop at the first
    // miss.
    missingId: {
      id = R.id.flBottomView;
      // The cast assumes the layout declares a FrameLayout under this id. A view of another class
      // fails with a ClassCastException rather than the missing-id error, and the same holds for
      // every typed cast below.
      FrameLayout flBottomView = (FrameLayout) rootView.findViewById(id);
      if (flBottomView == null) {
        break missingId;
      }

      id = R.id.llBottomBt;
      LinearLayout llBottomBt = (LinearLayout) rootView.findViewById(id);
      if (llBottomBt == null) {
        break missingId;
      }

      id = R.id.lltopBt;
      LinearLayout lltopBt = (LinearLayout) rootView.findViewById(id);
      if (lltopBt == null) {
        break missingId;
      }

      id = R.id.rvRecipe;
      RecyclerView rvRecipe = (RecyclerView) rootView.findViewById(id);
      if (rvRecipe == null) {
        break missingId;
      }

      id = R.id.tv_change_record;
      TextView tvChangeRecord = (TextView) rootView.findViewById(id);
      if (tvChangeRecord == null) {
        break missingId;
      }

      id = R.id.tvDiagnosis;
      AppCompatTextView tvDiagnosis = (AppCompatTextView) rootView.findViewById(id);
      if (tvDiagnosis == null) {
        break missingId;
      }

      id = R.id.tvDiagnosisTag;
      BLView tvDiagnosisTag = (BLView) rootView.findViewById(id);
      if (tvDiagnosisTag == null) {
        break missingId;
      }

      id = R.id.tvDiagnosisTitle;
      AppCompatTextView tvDiagnosisTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvDiagnosisTitle == null) {
        break missingId;
      }

      id = R.id.tvDrugTag;
      BLView tvDrugTag = (BLView) rootView.findViewById(id);
      if (tvDrugTag == null) {
        break missingId;
      }

      id = R.id.tvDrugTitle;
      AppCompatTextView tvDrugTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvDrugTitle == null) {
        break missingId;
      }

      id = R.id.tvInfoTag;
      BLView tvInfoTag = (BLView) rootView.findViewById(id);
      if (tvInfoTag == null) {
        break missingId;
      }

      id = R.id.tvRecipeTitle;
      AppCompatTextView tvRecipeTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvRecipeTitle == null) {
        break missingId;
      }

      id = R.id.tv_record_change;
      TextView tvRecordChange = (TextView) rootView.findViewById(id);
      if (tvRecordChange == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      AppCompatTextView tvUserInfo = (AppCompatTextView) rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tvUserInfoTitle;
      AppCompatTextView tvUserInfoTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvUserInfoTitle == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewBg2;
      View viewBg2 = rootView.findViewById(id);
      if (viewBg2 == null) {
        break missingId;
      }

      id = R.id.viewBg3;
      View viewBg3 = rootView.findViewById(id);
      if (viewBg3 == null) {
        break missingId;
      }

      // This line is reached only when all eighteen lookups found a view. The root cast throws a
      // ClassCastException if the view passed to bind is not a NestedScrollView.
      return new ActivityAuditDetailBinding((NestedScrollView) rootView, flBottomView, llBottomBt,
          lltopBt, rvRecipe, tvChangeRecord, tvDiagnosis, tvDiagnosisTag, tvDiagnosisTitle,
          tvDrugTag, tvDrugTitle, tvInfoTag, tvRecipeTitle, tvRecordChange, tvUserInfo,
          tvUserInfoTitle, viewBg, viewBg2, viewBg3);
    }
    // getResourceName turns the numeric id into its full name, in the form package:type/entry, so
    // the message names the view. For example, a missing rvRecipe yields a name ending in
    // id/rvRecipe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
