/*
 * Wraps the include_patient_info layout, turning its thirteen child views into typed, non-null
 * fields: eight text views, one BLView and four plain Views. The inflate overloads inflate the
 * layout detached, add it to a parent if asked, and pass the root to bind. bind looks up all
 * thirteen ids in a fixed order. The first id that resolves to null ends the search and is
 * reported by resource name in a NullPointerException; the private constructor runs only when
 * every view is found.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLView;
import com.draneria.doctor.home.R;

public final class IncludePatientInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAge;

  /**
   * Must be a BLView in the layout, because the assignment in bind casts to this type.
   */
  @NonNull
  public final BLView tvDoctorTag;

  @NonNull
  public final AppCompatTextView tvGroup;

  @NonNull
  public final AppCompatTextView tvGroupTitle;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNode;

  @NonNull
  public final AppCompatTextView tvNodeTitle;

  @NonNull
  public final AppCompatTextView tvPatientNameTitle;

  @NonNull
  public final AppCompatTextView tvSex;

  /**
   * Held as a plain View, so the layout may use any view class under this id; this class attaches
   * no listener to it.
   */
  @NonNull
  public final View viewClickGroup;

  @NonNull
  public final View viewClickNode;

  @NonNull
  public final View viewDivide2;

  @NonNull
  public final View viewDivide3;

  /**
   * Takes thirteen view parameters in the order bind passes them. Many share a type, so a change
   * in the order on one side alone still compiles and silently swaps fields.
   */
  private IncludePatientInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAge, @NonNull BLView tvDoctorTag,
      @NonNull AppCompatTextView tvGroup, @NonNull AppCompatTextView tvGroupTitle,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNode,
      @NonNull AppCompatTextView tvNodeTitle, @NonNull AppCompatTextView tvPatientNameTitle,
      @NonNull AppCompatTextView tvSex, @NonNull View viewClickGroup,
      @NonNull View viewClickNode, @NonNull View viewDivide2, @NonNull View viewDivide3) {
    this.rootView = rootView;
    this.tvAge = tvAge;
    this.tvDoctorTag = tvDoctorTag;
    this.tvGroup = tvGroup;
    this.tvGroupTitle = tvGroupTitle;
    this.tvName = tvName;
    this.tvNode = tvNode;
    this.tvNodeTitle = tvNodeTitle;
    this.tvPatientNameTitle = tvPatientNameTitle;
    this.tvSex = tvSex;
    this.viewClickGroup = viewClickGroup;
    this.viewClickNode = viewClickNode;
    this.viewDivide2 = viewDivide2;
    this.viewDivide3 = viewDivide3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached, without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToRoot is false, so the layout's own root is
    // returned and never attached by the inflater.
    View root = inflater.inflate(R.layout.include_patient_info, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePatientInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tvAge;
      // Each lookup casts to the declared type, so a view of another class under this id throws
      // ClassCastException rather than counting as missing.
      AppCompatTextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvDoctorTag;
      BLView tvDoctorTag = rootView.findViewById(id);
      if (tvDoctorTag == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      AppCompatTextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvGroupTitle;
      AppCompatTextView tvGroupTitle = rootView.findViewById(id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNode;
      AppCompatTextView tvNode = rootView.findViewById(id);
      if (tvNode == null) {
        break missingId;
      }

      id = R.id.tvNodeTitle;
      AppCompatTextView tvNodeTitle = rootView.findViewById(id);
      if (tvNodeTitle == null) {
        break missingId;
      }

      id = R.id.tvPatientNameTitle;
      AppCompatTextView tvPatientNameTitle = rootView.findViewById(id);
      if (tvPatientNameTitle == null) {
        break missingId;
      }

      id = R.id.tvSex;
      AppCompatTextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // From here on the fields are plain Views, so these four checks only test that the view is
      // present, not its class.
      id = R.id.viewClickGroup;
      View viewClickGroup = rootView.findViewById(id);
      if (viewClickGroup == null) {
        break missingId;
      }

      id = R.id.viewClickNode;
      View viewClickNode = rootView.findViewById(id);
      if (viewClickNode == null) {
        break missingId;
      }

      id = R.id.viewDivide2;
      View viewDivide2 = rootView.findViewById(id);
      if (viewDivide2 == null) {
        break missingId;
      }

      id = R.id.viewDivide3;
      View viewDivide3 = rootView.findViewById(id);
      if (viewDivide3 == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; it is checked only after all
      // thirteen lookups succeed.
      return new IncludePatientInfoBinding((ConstraintLayout) rootView, tvAge, tvDoctorTag, tvGroup,
          tvGroupTitle, tvName, tvNode, tvNodeTitle, tvPatientNameTitle, tvSex, viewClickGroup,
          viewClickNode, viewDivide2, viewDivide3);
    }
    // For example, with tvName absent, tvAge through tvGroupTitle resolve, id is left at
    // R.id.tvName, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
