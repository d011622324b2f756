/*
 * Gives typed, final access to the twenty child views of the activity_recipe_card_info layout,
 * whose root is a NestedScrollView. An instance is built only by bind. inflate calls bind after
 * creating the layout, or a caller may run bind on a tree it already holds. bind resolves the ids
 * one by one in a fixed order and stops at the first one that is absent, so a returned instance
 * holds non-null references in every field. The references never change after construction, so
 * they stay tied to the one view tree that was bound.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.draneria.doctor.home.R;

public final class ActivityRecipeCardInfoBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; every public field is a view found under it by id.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvRp;

  @NonNull
  public final AppCompatTextView tvCode;

  /**
   * Declared as BLTextView, so the view under R.id.tvDetail must be that class or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BLTextView tvDetail;

  /**
   * Typed as BLView despite its tv prefix, so callers get only view-level methods here without a
   * cast.
   */
  @NonNull
  public final BLView tvDiagnosisTag;

  @NonNull
  public final AppCompatTextView tvDiagnosisTitle;

  @NonNull
  public final AppCompatTextView tvDiagnosisValue;

  @NonNull
  public final BLView tvDoctorTag;

  @NonNull
  public final AppCompatTextView tvPatientAge;

  @NonNull
  public final AppCompatTextView tvPatientAgeTitle;

  @NonNull
  public final AppCompatTextView tvPatientName;

  @NonNull
  public final AppCompatTextView tvPatientNameTitle;

  @NonNull
  public final AppCompatTextView tvPatientSex;

  @NonNull
  public final AppCompatTextView tvPatientSexTitle;

  @NonNull
  public final BLView tvRpTag;

  @NonNull
  public final AppCompatTextView tvRpTitle;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * viewBg, viewBg2 and viewBg3 are typed as plain View, so any view class under those ids is
   * accepted.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBg2;

  @NonNull
  public final View viewBg3;

  /**
   * Private and called only from bind, after all twenty lookups have returned non-null views.
   */
  private ActivityRecipeCardInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvRp, @NonNull AppCompatTextView tvCode, @NonNull BLTextView tvDetail,
      @NonNull BLView tvDiagnosisTag, @NonNull AppCompatTextView tvDiagnosisTitle,
      @NonNull AppCompatTextView tvDiagnosisValue, @NonNull BLView tvDoctorTag,
      @NonNull AppCompatTextView tvPatientAge, @NonNull AppCompatTextView tvPatientAgeTitle,
      @NonNull AppCompatTextView tvPatientName, @NonNull AppCompatTextView tvPatientNameTitle,
      @NonNull AppCompatTextView tvPatientSex, @NonNull AppCompatTextView tvPatientSexTitle,
      @NonNull BLView tvRpTag, @NonNull AppCompatTextView tvRpTitle,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle, @NonNull View viewBg,
      @NonNull View viewBg2, @NonNull View viewBg3) {
    this.rootView = rootView;
    this.rvRp = rvRp;
    this.tvCode = tvCode;
    this.tvDetail = tvDetail;
    this.tvDiagnosisTag = tvDiagnosisTag;
    this.tvDiagnosisTitle = tvDiagnosisTitle;
    this.tvDiagnosisValue = tvDiagnosisValue;
    this.tvDoctorTag = tvDoctorTag;
    this.tvPatientAge = tvPatientAge;
    this.tvPatientAgeTitle = tvPatientAgeTitle;
    this.tvPatientName = tvPatientName;
    this.tvPatientNameTitle = tvPatientNameTitle;
    this.tvPatientSex = tvPatientSex;
    this.tvPatientSexTitle = tvPatientSexTitle;
    this.tvRpTag = tvRpTag;
    this.tvRpTitle = tvRpTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewBg2 = viewBg2;
    this.viewBg3 = viewBg3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView itself, a narrower type than the View that ViewBinding
    // declares, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityRecipeCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout parameters. Attachment happens below and only on
    // request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recipe_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityRecipeCardInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so the first missing id decides the message: if both tvTime
      // and viewBg3 were absent, the chain stops at tvTime and viewBg3 is never searched.
      id = R.id.rvRp;
      RecyclerView rvRp = rootView.findViewById(id);
      if (rvRp == null) {
        break missingId;
      }

      id = R.id.tvCode;
      AppCompatTextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      BLTextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvDiagnosisTag;
      BLView tvDiagnosisTag = rootView.findViewById(id);
      if (tvDiagnosisTag == null) {
        break missingId;
      }

      id = R.id.tvDiagnosisTitle;
      AppCompatTextView tvDiagnosisTitle = rootView.findViewById(id);
      if (tvDiagnosisTitle == null) {
        break missingId;
      }

      id = R.id.tvDiagnosisValue;
      AppCompatTextView tvDiagnosisValue = rootView.findViewById(id);
      if (tvDiagnosisValue == null) {
        break missingId;
      }

      id = R.id.tvDoctorTag;
      BLView tvDoctorTag = rootView.findViewById(id);
      if (tvDoctorTag == null) {
        break missingId;
      }

      id = R.id.tvPatientAge;
      AppCompatTextView tvPatientAge = rootView.findViewById(id);
      if (tvPatientAge == null) {
        break missingId;
      }

      id = R.id.tvPatientAgeTitle;
      AppCompatTextView tvPatientAgeTitle = rootView.findViewById(id);
      if (tvPatientAgeTitle == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      AppCompatTextView tvPatientName = rootView.findViewById(id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tvPatientNameTitle;
      AppCompatTextView tvPatientNameTitle = rootView.findViewById(id);
      if (tvPatientNameTitle == null) {
        break missingId;
      }

      id = R.id.tvPatientSex;
      AppCompatTextView tvPatientSex = rootView.findViewById(id);
      if (tvPatientSex == null) {
        break missingId;
      }

      id = R.id.tvPatientSexTitle;
      AppCompatTextView tvPatientSexTitle = rootView.findViewById(id);
      if (tvPatientSexTitle == null) {
        break missingId;
      }

      id = R.id.tvRpTag;
      BLView tvRpTag = rootView.findViewById(id);
      if (tvRpTag == null) {
        break missingId;
      }

      id = R.id.tvRpTitle;
      AppCompatTextView tvRpTitle = rootView.findViewById(id);
      if (tvRpTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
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

      // Casting to NestedScrollView requires the layout root to be one; otherwise
      // ClassCastException is thrown before any instance exists.
      return new ActivityRecipeCardInfoBinding((NestedScrollView) rootView, rvRp, tvCode, tvDetail,
          tvDiagnosisTag, tvDiagnosisTitle, tvDiagnosisValue, tvDoctorTag, tvPatientAge,
          tvPatientAgeTitle, tvPatientName, tvPatientNameTitle, tvPatientSex, tvPatientSexTitle,
          tvRpTag, tvRpTitle, tvTime, tvTitle, viewBg, viewBg2, viewBg3);
    }
    // id still holds the value from the failed lookup, so getResourceName yields its full name,
    // such as com.draneria.doctor.home:id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch failures here see NullPointerException for a missing view, not an
    // exception type specific to layouts.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
