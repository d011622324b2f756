/*
 * Binds the views of the activity_patient_detail layout to typed final fields, so callers can
 * reach each child without doing their own lookups. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up twenty-one required children by id, one after another, and
 * calls the private constructor only when every one is present. The first id that is not found
 * stops the lookups and becomes a NullPointerException naming that resource, so a binding is never
 * built with a null field. getRoot returns the NestedScrollView that was passed to bind.
 */
package com.draneria.doctor.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.draneria.doctor.patient.R;

public final class ActivityPatientDetailBinding implements ViewBinding {
  /**
   * Layout root, kept private and exposed only through getRoot, which meets the ViewBinding
   * contract with the narrower NestedScrollView return type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is final and assigned once in the constructor. bind reaches the
   * constructor only after a non-null lookup for every field, so callers can use them without null
   * checks.
   */
  @NonNull
  public final LinearLayoutCompat llBtn;

  @NonNull
  public final SmartRefreshLayout rootRefresh;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final AppCompatTextView tvAge;

  /**
   * Typed as BLView rather than as a text view, so only the methods of that type are reachable
   * through this field, even though its name starts with tv.
   */
  @NonNull
  public final BLView tvDoctorTag;

  @NonNull
  public final AppCompatTextView tvDoctorTitle;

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
  public final AppCompatTextView tvRecordMore;

  @NonNull
  public final BLView tvRecordTag;

  @NonNull
  public final AppCompatTextView tvRecordTitle;

  @NonNull
  public final AppCompatTextView tvSex;

  /**
   * Held as plain Views, so only View methods are available on these five fields.
   */
  @NonNull
  public final View viewClickGroup;

  @NonNull
  public final View viewClickNode;

  @NonNull
  public final View viewDivide;

  @NonNull
  public final View viewDivide2;

  @NonNull
  public final View viewDivide3;

  @NonNull
  public final View viewDivide4;

  /**
   * Private, so bind is the only way to create an instance. It stores the references as given and
   * does no checks of its own.
   */
  private ActivityPatientDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat llBtn, @NonNull SmartRefreshLayout rootRefresh,
      @NonNull RecyclerView rvInfo, @NonNull AppCompatTextView tvAge, @NonNull BLView tvDoctorTag,
      @NonNull AppCompatTextView tvDoctorTitle, @NonNull AppCompatTextView tvGroup,
      @NonNull AppCompatTextView tvGroupTitle, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNode, @NonNull AppCompatTextView tvNodeTitle,
      @NonNull AppCompatTextView tvRecordMore, @NonNull BLView tvRecordTag,
      @NonNull AppCompatTextView tvRecordTitle, @NonNull AppCompatTextView tvSex,
      @NonNull View viewClickGroup, @NonNull View viewClickNode, @NonNull View viewDivide,
      @NonNull View viewDivide2, @NonNull View viewDivide3, @NonNull View viewDivide4) {
    this.rootView = rootView;
    this.llBtn = llBtn;
    this.rootRefresh = rootRefresh;
    this.rvInfo = rvInfo;
    this.tvAge = tvAge;
    this.tvDoctorTag = tvDoctorTag;
    this.tvDoctorTitle = tvDoctorTitle;
    this.tvGroup = tvGroup;
    this.tvGroupTitle = tvGroupTitle;
    this.tvName = tvName;
    this.tvNode = tvNode;
    this.tvNodeTitle = tvNodeTitle;
    this.tvRecordMore = tvRecordMore;
    this.tvRecordTag = tvRecordTag;
    this.tvRecordTitle = tvRecordTitle;
    this.tvSex = tvSex;
    this.viewClickGroup = viewClickGroup;
    this.viewClickNode = viewClickNode;
    this.viewDivide = viewDivide;
    this.viewDivide2 = viewDivide2;
    this.viewDivide3 = viewDivide3;
    this.viewDivide4 = viewDivide4;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent. A non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_patient_detail, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly. Adding the root here, after inflation, means bind receives the layout root in both
    // cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this order, so when several views are missing only the first one checked is
    // reported. For example, with both tvAge and tvSex absent, id still holds R.id.tvAge when the
    // block is left, and tvSex is never looked up.
    missingId: {
      id = R.id.llBtn;
      // findViewById searches rootView and its descendants. If a view has this id but a different
      // type, this assignment fails with ClassCastException instead of reaching the null check.
      LinearLayoutCompat llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.rootRefresh;
      SmartRefreshLayout rootRefresh = rootView.findViewById(id);
      if (rootRefresh == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      RecyclerView rvInfo = rootView.findViewById(id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tvAge;
      AppCompatTextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvDoctorTag;
      BLView tvDoctorTag = rootView.findViewById(id);
      if (tvDoctorTag == null) {
        break missingId;
      }

      id = R.id.tvDoctorTitle;
      AppCompatTextView tvDoctorTitle = rootView.findViewById(id);
      if (tvDoctorTitle == null) {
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

      id = R.id.tvRecordMore;
      AppCompatTextView tvRecordMore = rootView.findViewById(id);
      if (tvRecordMore == null) {
        break missingId;
      }

      id = R.id.tvRecordTag;
      BLView tvRecordTag = rootView.findViewById(id);
      if (tvRecordTag == null) {
        break missingId;
      }

      id = R.id.tvRecordTitle;
      AppCompatTextView tvRecordTitle = rootView.findViewById(id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      id = R.id.tvSex;
      AppCompatTextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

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

      id = R.id.viewDivide;
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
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

      id = R.id.viewDivide4;
      View viewDivide4 = rootView.findViewById(id);
      if (viewDivide4 == null) {
        break missingId;
      }

      // The cast assumes rootView is the NestedScrollView at the top of this layout. Any other
      // view passed in, even one that contains all twenty-one ids, throws ClassCastException here.
      return new ActivityPatientDetailBinding((NestedScrollView) rootView, llBtn, rootRefresh,
          rvInfo, tvAge, tvDoctorTag, tvDoctorTitle, tvGroup, tvGroupTitle, tvName, tvNode,
          tvNodeTitle, tvRecordMore, tvRecordTag, tvRecordTitle, tvSex, viewClickGroup,
          viewClickNode, viewDivide, viewDivide2, viewDivide3, viewDivide4);
    }
    // This line is reached only through a break, so id holds the first id whose lookup returned
    // null. getResourceName turns that id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull promise that bind makes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
